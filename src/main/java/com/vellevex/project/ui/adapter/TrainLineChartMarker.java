/*
 * Shows a popup over a highlighted point of an MPAndroidChart LineChart, reading the values at one
 * index from the chart's first two data sets. refreshContent finds the touched entry in either set
 * and titles the popup with the x-axis formatter's text. Type 0 shows two rounded percentages. Any
 * other type shows both values as whole counts and reads a LineBean attached to the first set's
 * entry for a coverage figure; it also shows the third row and changes the icons.
 */
package com.vellevex.project.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.vellevex.project.R;
import com.vellevex.project.bean.ExamChartRsp;

public class TrainLineChartMarker extends MarkerView {
    //0 全员参培情况，其他 考试覆盖率统计
    private Integer mType;
    private TextView tv_title;
    private TextView tv_value1;
    private TextView tv_value2;
    private TextView tv_value3;
    private View ll_prompt3;

    public TrainLineChartMarker(Context context, Integer type) {
        super(context, R.layout.marker_train_chart);
        mType = type;
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_value1 = (TextView) findViewById(R.id.tv_value1);
        tv_value2 = (TextView) findViewById(R.id.tv_value2);
        tv_value3 = (TextView) findViewById(R.id.tv_value3);
        ll_prompt3 = findViewById(R.id.ll_propmt3);
    }


    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        LineChart mLineChart = (LineChart) getChartView();
        LineData mLineData = (LineData) mLineChart.getData();
        LineDataSet lineDataSet = (LineDataSet) mLineData.getDataSets().get(0);
        LineDataSet lineDataSet2 = (LineDataSet) mLineData.getDataSets().get(1);
        // An entry found in neither set keeps its truncated x as the index, so an x of 2.0 reads
        // the third entry of each set.
        int index = (int) e.getX();
        // The first set is searched first, so an entry found in both takes its index from the
        // first set.
        if (lineDataSet.contains(e)) {
            index = lineDataSet.getEntryIndex(e);
        } else if (lineDataSet2.contains(e)) {
            index = lineDataSet2.getEntryIndex(e);
        }
        Log.e("refreshContent,x:index:"," "+e.getX()+","+index);
        Entry item1 = lineDataSet.getEntryForIndex(index);
        Entry item2 = lineDataSet2.getEntryForIndex(index);
        String month = mLineChart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), mLineChart.getXAxis());


        if (mType == 0) {
            //全员参培情况
            tv_title.setText(month + "全员参培情况");
            // Math.round turns 66.5 into 67 and 66.4 into 66.
            tv_value1.setText("必修完成占比   " + Math.round(item1.getY()) + "%");
            tv_value2.setText("选修完成占比   " + Math.round(item2.getY()) + "%");
            ll_prompt3.setVisibility(View.GONE);
        } else {
            //考核覆盖率统计
            tv_title.setText(month + "考试覆盖率统计");
            tv_value2.setText("在职人数   " + (int) item1.getY() + "人");
            tv_value3.setText("参加人数   " + (int) item2.getY() + "人");
            ll_prompt3.setVisibility(View.VISIBLE);
            // The coverage text comes from the LineBean stored as the first set's entry data, not
            // from the plotted y values.
            ExamChartRsp.ExamChart.ExamLineBean.LineBean data = (ExamChartRsp.ExamChart.ExamLineBean.LineBean) item1.getData();
            ImageView leftIcon = findViewById(R.id.img_train_1);
            // INVISIBLE hides the left icon but keeps its space, while the right icon only has its
            // image swapped.
            leftIcon.setVisibility(View.INVISIBLE);
            ImageView rightIcon = findViewById(R.id.img_train_2);
            rightIcon.setImageResource(R.drawable.train_zh);
            tv_value1.setText("覆盖率 " + data.getProportion() + "%");
        }
        super.refreshContent(e, highlight);
    }
}
