/*
 * A chart popup for an overall evaluation chart. The constructor inflates the marker layout and
 * caches its three text views. refreshContent fills them from the ChartList bean attached to the
 * highlighted entry, and getOffset places the popup centred above the touched point.
 */
package com.vellevex.project.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.vellevex.project.R;
import com.vellevex.project.bean.EvaluteChartRsp;

/**
 * @类描述 总体评估曲线图
 *
 */

public class EvaluteChartMarker extends MarkerView {

    private TextView tv_title;
    private TextView tv_value1;
    private TextView tv_value2;

    public EvaluteChartMarker(Context context) {
        super(context, R.layout.marker_evalute_chart);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_value1 = (TextView) findViewById(R.id.tv_value1);
        tv_value2 = (TextView) findViewById(R.id.tv_value2);
    }


    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the point, e.g. a 200x100 marker is drawn from offset (-100, -100).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Every entry shown with this marker must carry a ChartList as its data, or this cast
        // fails.
        EvaluteChartRsp.EvaluateChartBean.ChartList item = (EvaluteChartRsp.EvaluateChartBean.ChartList) e.getData();
        tv_title.setText(item.getMonth()+"月评价统计");
        tv_value1.setText("评价数   " +item.getEvaluateCount() + "条");
        tv_value2.setText("复评数   " +item.getReplyCount() + "条");

        // Runs after the texts are set, so the marker is measured and laid out with the new
        // content.
        super.refreshContent(e, highlight);
    }
}
