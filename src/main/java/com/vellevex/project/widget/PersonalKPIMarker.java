/*
 * A popup for a combined KPI chart that handles two kinds of entry data. A personal score is shown
 * as one line, with both extra prompt rows hidden. An all-staff average is shown as an average
 * plus a valid-headcount line, with the second prompt row visible. The title is the x-axis label
 * for the entry followed by a suffix chosen by the data type. Entries with any other data leave
 * the previous text unchanged. getOffset centres the popup above the point.
 */
package com.vellevex.project.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.vellevex.project.R;
import com.vellevex.project.bean.KPIAllChartsBean;
import com.vellevex.project.bean.PersonalKPIChartRsp;

import java.text.DecimalFormat;

public class PersonalKPIMarker extends MarkerView {

    private TextView tv_title;
    private TextView tv_value1;
    private TextView tv_value2;
    private TextView tv_value3;
    private View ll_prompt2;
    private View ll_prompt3;

    public PersonalKPIMarker(Context context) {
        super(context, R.layout.custom_persoanl_kpi_marker);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_value1 = (TextView) findViewById(R.id.tv_value1);
        tv_value2 = (TextView) findViewById(R.id.tv_value2);
        tv_value3 = (TextView) findViewById(R.id.tv_value3);
        ll_prompt2 = (View) findViewById(R.id.ll_propmt2);
        ll_prompt3 = (View) findViewById(R.id.ll_propmt3);
    }


    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The marker must be attached to a CombinedChart, whose x-axis formatter builds the title.
        CombinedChart mKPIChart = (CombinedChart) getChartView();
        Object data = e.getData();

        // The two checks are separate ifs, but one data object matches at most one of them; null
        // data matches neither, so the views keep their old content.
        if (data instanceof PersonalKPIChartRsp.PersonalKPIChartScore) {
            String title = mKPIChart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), mKPIChart.getXAxis()) + "贡献值";
            tv_title.setText(title);
            PersonalKPIChartRsp.PersonalKPIChartScore scoreData = (PersonalKPIChartRsp.PersonalKPIChartScore) e.getData();
            tv_value1.setText(scoreData.getScore() + "分");
            ll_prompt2.setVisibility(GONE);
            ll_prompt3.setVisibility(GONE);
        }

        if (data instanceof KPIAllChartsBean.KPIALLData) {
            String title = mKPIChart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), mKPIChart.getXAxis()) + "平均贡献值";
            tv_title.setText(title);
            KPIAllChartsBean.KPIALLData bean = (KPIAllChartsBean.KPIALLData) e.getData();

            DecimalFormat decimalFormat=new DecimalFormat("#.00");
            // String.format with %.2f rounds to two decimals in the default locale, so an average
            // of 85.456 becomes 85.46.
            String avgScore = String.format("%.2f", bean.getAvg());
            tv_value1.setText("平均值 " + avgScore + "分");
            tv_value2.setText("有效人数 " + bean.getCount() + "人");
            // Only this branch shows the second row; the third row stays hidden in both cases.
            ll_prompt2.setVisibility(VISIBLE);
            ll_prompt3.setVisibility(GONE);
        }

        // Called after the rows change visibility, so the marker is measured with its current set
        // of rows.
        super.refreshContent(e, highlight);
    }
}
