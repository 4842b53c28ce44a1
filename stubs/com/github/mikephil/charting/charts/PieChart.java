// Stand-in for MPAndroidChart 3.0: a pie (or ring) chart view with centre text, slice values and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float entryLabelTextSize = 13f;
    private int entryLabelColor = Color.WHITE;
    private boolean drawEntryLabels = true;
    private float maxAngle = 360f;
    private float centerTextOffsetX, centerTextOffsetY;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whether slice values are shown (and formatted) as percents of the total. */
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isDrawHoleEnabled() { return drawHole; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    /** In percent of the radius. */
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public float getTransparentCircleRadius() { return transparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; invalidate(); }
    /** The degrees the whole pie spans (180 draws a half circle). */
    public float getMaxAngle() { return maxAngle; }
    public void setMaxAngle(float angle) { maxAngle = Math.max(90f, Math.min(360f, angle)); }
    /** Moves the centre text by (x, y) dp. */
    public void setCenterTextOffset(float x, float y) { centerTextOffsetX = x; centerTextOffsetY = y; }
    /** In dp. */
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    private RectF circle() {
        RectF r = mViewPortHandler.getContentRect();
        PieDataSet set = mData.getDataSet();
        boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(r.width(), r.height()) / 2f - dp(set.getSelectionShift());
        if (outside) radius *= 0.7f;
        return new RectF(r.centerX() - radius, r.centerY() - radius, r.centerX() + radius, r.centerY() + radius);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        RectF circle = circle();
        float radius = circle.width() / 2f, total = mData.getYValueSum();
        float angle = getRotationAngle();
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0 ? 0 : e.getY() / total * maxAngle * mPhaseY;
            float mid = (float) Math.toRadians(angle + sweep / 2f);
            RectF slice = new RectF(circle);
            if (mHighlight != null && (int) mHighlight.getX() == i) {
                float shift = dp(set.getSelectionShift());
                slice.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
            }
            mPaint.setColor(set.getColor(i));
            float gap = set.getEntryCount() > 1 ? Math.min(sweep / 2f, (float) Math.toDegrees(dp(set.getSliceSpace()) / radius)) : 0;
            canvas.drawArc(slice, angle + gap / 2f, sweep - gap, true, mPaint);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            String value = set.isDrawValuesEnabled() ? formatterOf(set).getFormattedValue(
                    usePercentValues && total != 0 ? e.getY() / total * 100f : e.getY(), e, 0, mViewPortHandler) : null;
            String label = drawEntryLabels ? e.getLabel() : null;
            if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE && sweep > 0) {
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = radius * (1 + set.getValueLinePart1Length());
                float x2 = circle.centerX() + cos * r2, y2 = circle.centerY() + sin * r2;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                line.setColor(set.getValueLineColor());
                canvas.drawLine(circle.centerX() + cos * r1, circle.centerY() + sin * r1, x2, y2, line);
                canvas.drawLine(x2, y2, x3, y2, line);
                mPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                drawTexts(canvas, set, value, label, x3 + (cos >= 0 ? dp(2) : -dp(2)), y2);
            } else if (sweep > 0) {
                float r = drawHole ? radius * (1 + holeRadius / 100f) / 2f : radius * 0.65f;
                mPaint.setTextAlign(Paint.Align.CENTER);
                drawTexts(canvas, set, value, label, circle.centerX() + cos * r, circle.centerY() + sin * r);
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
            angle += sweep;
        }
        if (drawHole) {
            mPaint.setColor(transparentCircleColor);
            mPaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * transparentCircleRadius / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(holeColor);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * holeRadius / 100f, mPaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(dp(12));
            int width = (int) Math.max(1, radius * (drawHole ? holeRadius / 100f : 1f) * 1.6f);
            StaticLayout layout = new StaticLayout(centerText, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            int save = canvas.save();
            canvas.translate(circle.centerX() - width / 2f + dp(centerTextOffsetX), circle.centerY() - layout.getHeight() / 2f + dp(centerTextOffsetY));
            layout.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    private void drawTexts(Canvas canvas, PieDataSet set, String value, String label, float x, float y) {
        if (value != null) {
            mPaint.setColor(set.getValueTextColor());
            mPaint.setTextSize(dp(set.getValueTextSize()));
            canvas.drawText(value, x, y, mPaint);
        }
        if (label != null && !label.isEmpty()) {
            mPaint.setColor(entryLabelColor);
            mPaint.setTextSize(dp(entryLabelTextSize));
            canvas.drawText(label, x, y + (value != null ? mPaint.getTextSize() * 1.2f : 0), mPaint);
        }
    }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        PieDataSet set = mData == null ? null : mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            entries.add(new Object[]{set.getColor(i), set.getEntryForIndex(i).getLabel()});
        }
        return entries;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        PieDataSet set = mData.getDataSet();
        int index = (int) h.getX();
        return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected float[] pixelFor(Entry e, int dataSetIndex) {
        RectF circle = circle();
        // The marker always sits at the top centre of the circle here. MPAndroidChart places it
        // out along the middle angle of the selected slice.
        return new float[]{circle.centerX(), circle.top};
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        RectF circle = circle();
        if (Math.hypot(x - circle.centerX(), y - circle.centerY()) > circle.width() / 2f) return null;
        float angle = angleOf(x, y, circle.centerX(), circle.centerY()), total = mData.getYValueSum(), start = 0;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0 ? 0 : set.getEntryForIndex(i).getY() / total * maxAngle;
            if (angle >= start && angle < start + sweep) return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            start += sweep;
        }
        return null;
    }
}
