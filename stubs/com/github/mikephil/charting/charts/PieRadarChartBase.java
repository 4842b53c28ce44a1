// Stand-in for MPAndroidChart 3.0: the base of the round charts (pie, radar): the start angle and turning by dragging.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class PieRadarChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The angle (degrees, clockwise from three o'clock) where the first value starts. */
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float angle) { rotationAngle = (angle % 360 + 360) % 360; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    @Override
    protected boolean onDrag(float dx) {
        if (!rotationEnabled) return false;
        setRotationAngle(rotationAngle + dx / Math.max(1, getWidth()) * 360f);
        invalidate();
        return true;
    }

    /** The angle (degrees, clockwise from the start angle) of a point around the centre. */
    protected float angleOf(float x, float y, float cx, float cy) {
        double angle = Math.toDegrees(Math.atan2(y - cy, x - cx));
        return (float) (((angle - rotationAngle) % 360 + 720) % 360);
    }
}
