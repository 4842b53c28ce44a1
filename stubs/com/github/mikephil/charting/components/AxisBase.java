// Stand-in for MPAndroidChart 3.0: an axis's range, its labels (count, formatter, centring) and its lines.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    /** The axis range in use (set by the chart from its data unless a minimum/maximum was given). */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    protected boolean mCustomAxisMin, mCustomAxisMax;

    private IAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean granularityEnabled;
    private boolean centerAxisLabels;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private DashPathEffect gridDashPathEffect;
    private DashPathEffect axisLineDashPathEffect;

    /** The label of a position: the formatter's, else the number with as many decimals as the label step needs. */
    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter != null) return valueFormatter;
        float step = Math.abs(mAxisMaximum - mAxisMinimum) / Math.max(1, labelCount - 1);
        int digits = step >= 1 || step == 0 ? 0 : (int) Math.ceil(-Math.log10(step));
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < digits; i++) pattern.append(i == 0 ? ".0" : "0");
        DecimalFormat format = new DecimalFormat(pattern.toString());
        return (value, axis) -> format.format(value);
    }

    public void setValueFormatter(IAxisValueFormatter f) { valueFormatter = f; }

    public int getLabelCount() { return labelCount; }

    /** count labels; with force they are spaced evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public boolean isForceLabelsEnabled() { return forceLabels; }
    /** With granularity, labels are at least one unit apart. */
    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    /** Whether labels sit halfway between their positions and the next. */
    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public DashPathEffect getGridDashPathEffect() { return gridDashPathEffect; }
    public void setGridDashedLine(DashPathEffect effect) { gridDashPathEffect = effect; }
    public DashPathEffect getAxisLineDashPathEffect() { return axisLineDashPathEffect; }
    public void setAxisLineDashedLine(DashPathEffect effect) { axisLineDashPathEffect = effect; }

    public float getAxisMinimum() { return mAxisMinimum; }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() { return mAxisMaximum; }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** Sets the range from the data's minimum and maximum, keeping a given minimum or maximum. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomAxisMin) mAxisMinimum = dataMin;
        if (!mCustomAxisMax) mAxisMaximum = dataMax;
        if (mAxisMaximum - mAxisMinimum == 0) {
            mAxisMaximum += 1f;
            if (!mCustomAxisMin) mAxisMinimum -= 1f;
        }
    }

    /** The positions that get a label: labelCount evenly spaced ones when forced, else round steps. */
    public float[] labelPositions() {
        float min = mAxisMinimum, max = mAxisMaximum, range = max - min;
        if (forceLabels) {
            float[] positions = new float[labelCount];
            for (int i = 0; i < labelCount; i++) positions[i] = min + range * i / (labelCount - 1);
            return positions;
        }
        double raw = range / Math.max(1, labelCount - 1), magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / magnitude > 5 ? 10 * magnitude : raw / magnitude > 2 ? 5 * magnitude : raw / magnitude > 1 ? 2 * magnitude : magnitude;
        if (granularityEnabled) step = Math.max(step, 1);
        double first = Math.ceil(min / step) * step;
        int n = 0;
        for (double v = first; v <= max + step * 1e-6; v += step) n++;
        float[] positions = new float[n];
        for (int i = 0; i < n; i++) positions[i] = (float) (first + i * step);
        return positions;
    }
}
