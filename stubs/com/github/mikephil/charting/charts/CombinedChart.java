// Stand-in for MPAndroidChart 3.0: a chart view drawing bar and line data in the order drawOrder gives.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder {
        BAR, LINE
    }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawOrder[] getDrawOrder() { return drawOrder; }

    /** Only the kinds named are drawn, in this order. */
    public void setDrawOrder(DrawOrder[] order) { drawOrder = order; }

    @Override
    protected void drawSeries(Canvas canvas) {
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR && mData.getBarData() != null) drawBarData(canvas, mData.getBarData());
            if (order == DrawOrder.LINE && mData.getLineData() != null) drawLineData(canvas, mData.getLineData());
        }
    }
}
