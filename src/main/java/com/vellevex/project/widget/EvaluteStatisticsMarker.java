/*
 * A chart popup for an overall standards-attainment chart. It inflates a layout with a title and
 * three value lines and fills them from the EvaluteChartBean attached to the highlighted entry.
 * getOffset positions the popup centred above the point.
 */
package com.vellevex.project.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.vellevex.project.R;
import com.vellevex.project.bean.EvaluteStatisticsChartRsp;

/**
 * @类描述 总体评估统计图
 *
 */

public class EvaluteStatisticsMarker extends MarkerView {

    private TextView tv_title;
    private TextView tv_value1;
    private TextView tv_value2;
    private TextView tv_value3;

    public EvaluteStatisticsMarker(Context context) {
        super(context, R.layout.marker_evalute_statistics);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_value1 = (TextView) findViewById(R.id.tv_value1);
        tv_value2 = (TextView) findViewById(R.id.tv_value2);
        tv_value3 = (TextView) findViewById(R.id.tv_value3);
    }


    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entries must carry an EvaluteChartBean as their data; any other data type makes this
        // cast fail.
        EvaluteStatisticsChartRsp.EvaluteChartBean item = (EvaluteStatisticsChartRsp.EvaluteChartBean) e.getData();
        tv_title.setText(item.getMonth()+"月达标统计");
        tv_value1.setText("总人数: " +item.getTotal());
        // The ratio is printed as returned, with a percent sign appended, so 8 standard people and
        // a ratio of 80 show as 8(80%). No rounding or calculation happens here.
        tv_value2.setText("达标: " +item.getStandards()+"("+item.getStandardRatio()+"%)");
        tv_value3.setText("不达标: " +item.getNotStandards());
        // Called after the texts are set so the popup is sized to the new content.
        super.refreshContent(e, highlight);
    }
}
