/*
 * A bar-chart popup that serves three kinds of data, chosen by the public type field: contribution
 * values, performance, and training scores. Callers set type before any highlight happens.
 * refreshContent casts the entry's data to the bean for that type and writes two value lines. It
 * builds the title from the x-axis formatter's label for the bar, followed by a name for the type.
 * getOffset centres the popup above the bar.
 */
package com.vellevex.project.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.vellevex.project.R;
import com.vellevex.project.bean.HumanPersonalKPIRsp;
import com.vellevex.project.bean.HumanPersonalPerformanceRsp;
import com.vellevex.project.bean.HumanPersonalTrainBarRsp;

/**
 * @类描述 柱形图maker
 * <p>
 */

public class HumamBarMarker extends MarkerView {

    private TextView tv_title;
    private TextView tv_value1;
    private TextView tv_value2;
    private ImageView iv_value2;
    /**
     * 1 贡献值 2 绩效 3 培训得分
     */
    public int type = 1;

    public HumamBarMarker(Context context) {
        super(context, R.layout.custom_human_bar_marker);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_value1 = (TextView) findViewById(R.id.tv_value1);
        tv_value2 = (TextView) findViewById(R.id.tv_value2);
        iv_value2 = (ImageView) findViewById(R.id.iv_value2);
    }


    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The marker must be attached to a BarChart, because the chart's x-axis supplies the title
        // text.
        BarChart mBarChart = (BarChart) getChartView();
        BarData mBarChartData = (BarData) mBarChart.getData();
        BarEntry entry = (BarEntry) e;
        String name = "";
        if (type == 1) {
            // Each branch assumes the bar entry's data matches its type; a mismatch makes the cast
            // fail.
            HumanPersonalKPIRsp.KPIBean.DataListBean bean = (HumanPersonalKPIRsp.KPIBean.DataListBean) entry.getData();
            tv_value1.setText("平均值 " + bean.getYearScore() + "分");
            tv_value2.setText("本月值 " + bean.getMonthlyScore() + "分");
            name = "贡献值";
        } else if (type == 2) {
            HumanPersonalPerformanceRsp.PerformanceRootBean.PerformanceBean.HistogramBean bean = (HumanPersonalPerformanceRsp.PerformanceRootBean.PerformanceBean.HistogramBean) entry.getData();
            tv_value1.setText("平均值 " + bean.getScoreAvg() + "分");
            tv_value2.setText("本月值 " + bean.getScore() + "分");
            name = "绩效";
        } else if (type == 3) {
            HumanPersonalTrainBarRsp.BarListBean bean = (HumanPersonalTrainBarRsp.BarListBean) entry.getData();
            tv_value1.setText("必修课程 " + bean.getRequiredScore() + "分");
            tv_value2.setText("选修课程 " + bean.getUnRequiredScore() + "分");
            // Only the training branch sets this icon; the other types leave whatever image the
            // view already shows.
            iv_value2.setImageResource(R.drawable.ic_human_bar_green);
            name = "培训得分";
        }
        // Example: if the formatter turns x = 3 into a month label, the title is that label
        // followed by the type's name; for an unknown type, name stays empty and only the label
        // shows.
        String title = mBarChart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), mBarChart.getXAxis()) + name;
        tv_title.setText(title);

        super.refreshContent(e, highlight);
    }
}
