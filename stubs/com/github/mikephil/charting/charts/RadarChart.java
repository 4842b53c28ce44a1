// Stand-in for MPAndroidChart 3.0: a radar (spider web) chart view; x labels name the spokes, the y axis sets the scale.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class RadarChart extends PieRadarChartBase<RadarData> {
    private final YAxis yAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private float webLineWidth = 2.5f, webLineWidthInner = 1.5f;
    private int webColor = Color.rgb(122, 122, 122), webColorInner = Color.rgb(122, 122, 122), webAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getYAxis() { return yAxis; }
    /** In dp. */
    public void setWebLineWidth(float width) { webLineWidth = width; }
    public void setWebLineWidthInner(float width) { webLineWidthInner = width; }
    public void setWebColor(int color) { webColor = color; }
    public void setWebColorInner(int color) { webColorInner = color; }
    public void setWebAlpha(int alpha) { webAlpha = alpha; }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) yAxis.calculate(mData.getYMin(), mData.getYMax());
    }

    private int spokes() {
        int n = 0;
        for (RadarDataSet set : mData.getDataSets()) n = Math.max(n, set.getEntryCount());
        return n;
    }

    private float[] point(int index, float value) {
        RectF r = mViewPortHandler.getContentRect();
        float radius = Math.min(r.width(), r.height()) / 2f * 0.8f, range = yAxis.mAxisMaximum - yAxis.mAxisMinimum;
        float scale = range == 0 ? 0 : (value - yAxis.mAxisMinimum) / range * radius;
        double angle = Math.toRadians(getRotationAngle() + 360f / Math.max(1, spokes()) * index);
        return new float[]{r.centerX() + (float) Math.cos(angle) * scale, r.centerY() + (float) Math.sin(angle) * scale};
    }

    @Override
    protected void drawData(Canvas canvas) {
        int n = spokes();
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setColor(webColor);
        line.setAlpha(webAlpha);
        line.setStrokeWidth(dp(webLineWidth));
        RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i < n; i++) {
            float[] p = point(i, yAxis.mAxisMaximum);
            canvas.drawLine(r.centerX(), r.centerY(), p[0], p[1], line);
        }
        line.setColor(webColorInner);
        line.setAlpha(webAlpha);
        line.setStrokeWidth(dp(webLineWidthInner));
        for (float level : yAxis.labelPositions()) {
            Path web = new Path();
            for (int i = 0; i <= n; i++) {
                float[] p = point(i % n, level);
                if (i == 0) web.moveTo(p[0], p[1]); else web.lineTo(p[0], p[1]);
            }
            canvas.drawPath(web, line);
            if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
                float[] p = point(0, level);
                mPaint.setColor(yAxis.getTextColor());
                mPaint.setTextSize(dp(yAxis.getTextSize()));
                canvas.drawText(yAxis.getValueFormatter().getFormattedValue(level, yAxis), p[0] + dp(2), p[1], mPaint);
            }
        }
        for (RadarDataSet set : mData.getDataSets()) {
            Path shape = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float[] p = point(i, set.getEntryForIndex(i).getY() * mPhaseY);
                if (i == 0) shape.moveTo(p[0], p[1]); else shape.lineTo(p[0], p[1]);
            }
            shape.close();
            if (set.isDrawFilledEnabled()) {
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(shape, mPaint);
                mPaint.setAlpha(255);
            }
            line.setColor(set.getColor());
            line.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(shape, line);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                float[] p = point(i, yAxis.mAxisMaximum + (yAxis.mAxisMaximum - yAxis.mAxisMinimum) * 0.12f);
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(i, mXAxis), p[0], p[1] + mPaint.getTextSize() / 3f, mPaint);
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    protected float[] pixelFor(Entry e, int dataSetIndex) {
        RadarDataSet set = mData.getDataSetByIndex(dataSetIndex);
        return point(set.getEntryIndex(e), e.getY() * mPhaseY);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        int n = spokes();
        if (n == 0 || mData.getDataSetCount() == 0) return null;
        RectF r = mViewPortHandler.getContentRect();
        int index = Math.round(angleOf(x, y, r.centerX(), r.centerY()) / (360f / n)) % n;
        // Only the first data set can be hit here, at the spoke nearest the tap angle.
        // MPAndroidChart's radar highlighter looks at every data set's value on that spoke and
        // picks the one closest to the tap.
        RadarDataSet set = mData.getDataSetByIndex(0);
        return index < set.getEntryCount() ? new Highlight(0, set.getEntryForIndex(index).getY(), 0) : null;
    }
}
