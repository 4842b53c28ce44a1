/*
 * Shows a popup over a highlighted bar of an MPAndroidChart BarChart, with a month title and two
 * counts. refreshContent finds the touched entry's index in the first data set, and in type 0 also
 * in the second, then reads the bars at that index. The title comes from the x-axis formatter
 * applied to the entry's x. Type 0 takes one value from each of two data sets; any other type
 * takes the first two stacked values of a single entry from the first data set.
 */
package com.vellevex.project.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.vellevex.project.R;

public class TrainBarChartMarker extends MarkerView {
    //0 培训课程统计，其他 考试组织情况统计
    private Integer mType;
    private TextView tv_title;
    private TextView tv_value1;
    private TextView tv_value2;
    private TextView tv_value3;
    private View ll_prompt3;

    public TrainBarChartMarker(Context context, Integer type) {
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
        // A marker 200 wide and 80 high gets the offset (-100, -80), which puts its bottom centre
        // on the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        BarChart barChart = (BarChart) getChartView();
        BarData mLineData = (BarData) barChart.getData();
        BarDataSet lineDataSet = (BarDataSet) mLineData.getDataSets().get(0);
        // The truncated x is only a fallback for an entry not found in the data set; an x of 3.7
        // gives index 3.
        int index = (int) e.getX();
        BarEntry barEntry = (BarEntry) e;
        if (lineDataSet.contains(barEntry)) {
            index = lineDataSet.getEntryIndex(e);
        }

        // Type 0 needs at least two data sets with entries at matching indices, because both are
        // read at the same index.
        if (mType == 0) {
            //培训组织情况
            BarDataSet lineDataSet2 = (BarDataSet) mLineData.getDataSets().get(1);
            if (lineDataSet2.contains(barEntry)) {
                index = lineDataSet2.getEntryIndex(e);
            }
            BarEntry item1 = lineDataSet.getEntryForIndex(index);
            BarEntry item2 = lineDataSet2.getEntryForIndex(index);
            String month = barChart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), barChart.getXAxis());
            tv_title.setText(month + "培训课程统计");
            tv_value1.setText("素质培训   " + (int) item1.getY() + "门");
            tv_value2.setText("技术培训   " + (int) item2.getY() + "门");
            ll_prompt3.setVisibility(View.GONE);
        } else {
            //考核组织情况
            String month = barChart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), barChart.getXAxis());
            BarEntry item1 = lineDataSet.getEntryForIndex(index);
            tv_title.setText(month + "考试组织情况统计");
            float[] values = item1.getYVals();
            // With fewer than two stacked values, both value labels keep whatever text they showed
            // before.
            if (values.length >= 2) {
                tv_value1.setText("素质考试   " + (int) values[0] + "人次");
                tv_value2.setText("技术考试   " + (int) values[1] + "人次");
            }
            ll_prompt3.setVisibility(View.GONE);
        }
        // The base call runs last, so the marker is measured and laid out with the texts that were
        // just set.
        super.refreshContent(e, highlight);
    }
}
