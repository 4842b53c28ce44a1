// Stand-in for MPAndroidChart 3.0: the chart's drawing area and its horizontal zoom (at least minimumScaleX).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float minimumScaleX = 1f;

    public RectF getContentRect() {
        return contentRect;
    }

    public void setMinimumScaleX(float xScale) {
        minimumScaleX = Math.max(1f, xScale);
    }

    public float getScaleX() {
        return minimumScaleX;
    }
}
