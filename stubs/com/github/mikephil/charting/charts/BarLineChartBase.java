// Stand-in for MPAndroidChart 3.0: the base of the x/y charts (line, bar, combined): axes, grid, labels, border,
// horizontal zoom (ViewPortHandler.setMinimumScaleX) with dragging and moveViewToX. Pinch and double-tap zoom
// are not drawn by this stand-in; their switches are kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;
    private boolean dragEnabled = true, scaleXEnabled = true, scaleYEnabled = true, pinchZoom, doubleTapToZoom = true;
    private boolean highlightPerDragEnabled = true, drawGridBackground;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float scrollPx;
    protected boolean mDrawValueAboveBar = true;
    private float pendingMoveX = Float.NaN;
    private RectF area = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public void setBorderColor(int color) { borderColor = color; }
    /** In dp. */
    public void setBorderWidth(float width) { borderWidth = width; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isScaleEnabled() { return scaleXEnabled || scaleYEnabled; }
    public void setScaleEnabled(boolean enabled) { scaleXEnabled = enabled; scaleYEnabled = enabled; }
    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoom; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }

    /** Scrolls a zoomed chart so that x is at its left edge. */
    public void moveViewToX(float xValue) {
        pendingMoveX = xValue;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
            for (DataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getAxisDependency() != axis.getAxisDependency() || set.getEntryCount() == 0) continue;
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
            if (min <= max) axis.calculate(min, max);
        }
    }

    private YAxis axisOf(DataSet<?> set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    protected float xToPx(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return area.left + (x - mXAxis.mAxisMinimum) / (range == 0 ? 1 : range) * area.width() * mViewPortHandler.getScaleX() - scrollPx;
    }

    protected float yToPx(float y, YAxis axis) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return area.bottom - (y - axis.mAxisMinimum) / (range == 0 ? 1 : range) * area.height();
    }

    private float[] labelValues(AxisBase axis) {
        return axis.labelPositions();
    }

    @Override
    protected void drawData(Canvas canvas) {
        area = new RectF(mViewPortHandler.getContentRect());
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mPaint.getTextSize() * 1.6f : 0;
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) area.bottom -= xLabelHeight; else area.top += xLabelHeight;
        area.top += dp(8);
        area.left += yLabelWidth(axisLeft) + dp(4);
        area.right -= yLabelWidth(axisRight) + dp(4);
        mViewPortHandler.getContentRect().set(area);
        float maxScroll = area.width() * (mViewPortHandler.getScaleX() - 1);
        if (!Float.isNaN(pendingMoveX)) {
            float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
            scrollPx = (pendingMoveX - mXAxis.mAxisMinimum) / (range == 0 ? 1 : range) * area.width() * mViewPortHandler.getScaleX();
            pendingMoveX = Float.NaN;
        }
        scrollPx = Math.max(0, Math.min(scrollPx, maxScroll));

        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        if (drawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(area, mPaint);
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            boolean left = axis == axisLeft;
            for (float v : labelValues(axis)) {
                float y = yToPx(v, axis);
                if (axis.isDrawGridLinesEnabled()) {
                    line.setColor(Color.rgb(200, 200, 200));
                    line.setPathEffect(axis.getGridDashPathEffect());
                    drawLine(canvas, line, area.left, y, area.right, y);
                }
                if (axis.isDrawLabelsEnabled()) {
                    mPaint.setColor(axis.getTextColor());
                    mPaint.setTextSize(dp(axis.getTextSize()));
                    mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), left ? area.left - dp(4) : area.right + dp(4), y + mPaint.getTextSize() / 3f, mPaint);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                line.setColor(Color.GRAY);
                line.setPathEffect(axis.getAxisLineDashPathEffect());
                float x = left ? area.left : area.right;
                drawLine(canvas, line, x, area.top, x, area.bottom);
            }
        }
        if (mXAxis.isEnabled()) {
            float[] values = labelValues(mXAxis);
            float offset = mXAxis.isCenterAxisLabelsEnabled() && values.length > 1 ? (values[1] - values[0]) / 2f : 0;
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : values) {
                float x = xToPx(v);
                if (mXAxis.isDrawGridLinesEnabled() && x >= area.left - 1 && x <= area.right + 1) {
                    line.setColor(Color.rgb(200, 200, 200));
                    line.setPathEffect(mXAxis.getGridDashPathEffect());
                    drawLine(canvas, line, x, area.top, x, area.bottom);
                }
                float labelX = xToPx(v + offset);
                if (mXAxis.isDrawLabelsEnabled() && labelX >= area.left - 1 && labelX <= area.right + 1) {
                    mPaint.setColor(mXAxis.getTextColor());
                    mPaint.setTextSize(dp(mXAxis.getTextSize()));
                    canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v, mXAxis), labelX,
                            bottom ? area.bottom + mPaint.getTextSize() * 1.3f : area.top - mPaint.getTextSize() * 0.4f, mPaint);
                }
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
            if (mXAxis.isDrawAxisLineEnabled()) {
                line.setColor(Color.GRAY);
                line.setPathEffect(mXAxis.getAxisLineDashPathEffect());
                float y = bottom ? area.bottom : area.top;
                drawLine(canvas, line, area.left, y, area.right, y);
            }
        }
        int save = canvas.save();
        canvas.clipRect(area.left - dp(8), area.top - dp(8), area.right + dp(8), area.bottom);
        drawSeries(canvas);
        canvas.restoreToCount(save);
        if (drawBorders) {
            line.setPathEffect(null);
            line.setColor(borderColor);
            line.setStrokeWidth(dp(borderWidth));
            canvas.drawRect(area, line);
        }
    }

    private static void drawLine(Canvas canvas, Paint paint, float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, paint);
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        mPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (float v : labelValues(axis)) width = Math.max(width, mPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        return width;
    }

    /** Draws the bars and lines (subclasses choose which). */
    protected abstract void drawSeries(Canvas canvas);

    protected void drawBarData(Canvas canvas, BarData data) {
        List<? extends DataSet<? extends Entry>> all = mData.getDataSets();
        for (BarDataSet set : data.getDataSets()) {
            YAxis axis = axisOf(set);
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xToPx(e.getX() - data.getBarWidth() / 2f), right = xToPx(e.getX() + data.getBarWidth() / 2f);
                float[] parts = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float base = 0;
                for (int k = 0; k < parts.length; k++) {
                    mPaint.setColor(parts.length > 1 ? set.getColor(k) : set.getColor(i));
                    float top = yToPx((base + parts[k]) * mPhaseY, axis), bottom = yToPx(base * mPhaseY, axis);
                    canvas.drawRect(left, Math.min(top, bottom), right, Math.max(top, bottom), mPaint);
                    base += parts[k];
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, e, all.indexOf(set), (left + right) / 2f, yToPx(e.getY() * mPhaseY, axis)
                            + (mDrawValueAboveBar ? -dp(3) : dp(set.getValueTextSize()) + dp(2)));
                }
            }
        }
    }

    protected void drawLineData(Canvas canvas, LineData data) {
        List<? extends DataSet<? extends Entry>> all = mData.getDataSets();
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : data.getDataSets()) {
            YAxis axis = axisOf(set);
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            if (count == 0) continue;
            Path path = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPx(e.getX()), y = yToPx(e.getY() * mPhaseY, axis);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float dx = (x - prevX) / 3f;
                    path.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(prevX, area.bottom);
                fill.lineTo(xToPx(set.getEntryForIndex(0).getX()), area.bottom);
                fill.close();
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
            stroke.setColor(set.getColor());
            stroke.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, stroke);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPx(e.getX()), y = yToPx(e.getY() * mPhaseY, axis);
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, mPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) drawValue(canvas, set, e, all.indexOf(set), x, y - dp(set.getCircleRadius()) - dp(3));
            }
            if (mHighlight != null && all.indexOf(set) == mHighlight.getDataSetIndex()) {
                Entry e = entryFor(mHighlight);
                if (e != null) {
                    stroke.setStrokeWidth(dp(0.5f));
                    stroke.setColor(Color.rgb(255, 187, 115));
                    if (set.isVerticalHighlightIndicatorEnabled()) drawLine(canvas, stroke, xToPx(e.getX()), area.top, xToPx(e.getX()), area.bottom);
                    if (set.isHorizontalHighlightIndicatorEnabled()) drawLine(canvas, stroke, area.left, yToPx(e.getY(), axis), area.right, yToPx(e.getY(), axis));
                }
            }
        }
    }

    private void drawValue(Canvas canvas, DataSet<?> set, Entry e, int dataSetIndex, float x, float y) {
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(formatterOf(set).getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler), x, y, mPaint);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = super.legendEntries();
        if (mData == null) return entries;
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (!(sets.get(i) instanceof BarDataSet) || ((BarDataSet) sets.get(i)).getStackSize() < 2) continue;
            BarDataSet set = (BarDataSet) sets.get(i);
            entries.remove(i);
            for (int k = set.getStackSize() - 1; k >= 0; k--) {
                String[] labels = set.getStackLabels();
                entries.add(i, new Object[]{set.getColor(k), labels[k % labels.length]});
            }
        }
        return entries;
    }

    @Override
    protected float[] pixelFor(Entry e, int dataSetIndex) {
        return new float[]{xToPx(e.getX()), yToPx(e.getY() * mPhaseY, axisOf(mData.getDataSetByIndex(dataSetIndex)))};
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            DataSet<? extends Entry> set = sets.get(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = pixelFor(e, s);
                float distance = Math.abs(p[0] - x) * 1000 + Math.abs(p[1] - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected boolean onDrag(float dx) {
        if (!dragEnabled || mViewPortHandler.getScaleX() <= 1f) return false;
        scrollPx -= dx;
        invalidate();
        return true;
    }
}
