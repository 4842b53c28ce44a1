// Stand-in for MPAndroidChart 3.0: the base of the chart views: holds the data, legend, description, marker and
// selection, animates, and draws plainly with a Canvas (subclasses draw the data).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chart views, holding the data, legend, description, marker and one selection, and
 * drawing with a plain Canvas. It extends View, whereas the MPAndroidChart Chart is a ViewGroup.
 * Its data sets are bounded by the DataSet class rather than the library's IDataSet interface.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private MarkerView marker;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float extraLeft, extraTop, extraRight, extraBottom;
    protected Highlight mHighlight;
    protected float mPhaseX = 1f, mPhaseY = 1f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() { return mData; }

    /** Sets the data (null shows the no-data text) and fits the axes to it. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    /** Fits the axes to the data; called by setData. */
    public void notifyDataSetChanged() {
    }

    /** Removes the data. */
    public void clear() {
        setData(null);
    }

    public XAxis getXAxis() { return mXAxis; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    /** Extra space (dp) around the drawing. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /** Selects the first value (or none for null or empty) and shows the marker there. */
    public void highlightValues(Highlight[] highs) {
        // Only the first Highlight of the array is kept and marked. MPAndroidChart keeps the whole
        // array and draws a highlight and marker for each of them.
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, Easing.EasingOption.Linear, true);
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, easing, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, Easing.EasingOption.Linear, false);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, final Easing.EasingOption easing, final boolean xPhase) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            float phase = Easing.ease(easing, (Float) a.getAnimatedValue());
            if (xPhase) mPhaseX = phase; else mPhaseY = phase;
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /** The formatter of a data set, or two decimals. */
    protected static IValueFormatter formatterOf(DataSet<?> set) {
        return set.getValueFormatter() != null ? set.getValueFormatter() : new DefaultValueFormatter(2);
    }

    /** The area left for the data after the extra offsets, the legend and the description. */
    protected RectF contentArea() {
        RectF r = new RectF(dp(extraLeft), dp(extraTop), getWidth() - dp(extraRight), getHeight() - dp(extraBottom));
        if (legend.isEnabled() && !legendEntries().isEmpty()) {
            float[] size = legendSize();
            boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
            if (vertical && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) r.right -= size[0];
            else if (vertical && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) r.left += size[0];
            else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) r.top += size[1];
            else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) r.bottom -= size[1];
        }
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            r.bottom -= dp(description.getTextSize()) * 1.5f;
        }
        return r;
    }

    /** The legend's (colour, label) pairs: one per data set, or per stack part / slice where subclasses say so. */
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        if (mData == null) return entries;
        for (DataSet<?> set : mData.getDataSets()) entries.add(new Object[]{set.getColor(), set.getLabel()});
        return entries;
    }

    private float[] legendSize() {
        mPaint.setTextSize(dp(legend.getTextSize()));
        float form = dp(legend.getFormSize()), gap = dp(6), line = Math.max(form, mPaint.getTextSize()) + dp(2);
        float width = 0, rowWidth = 0;
        List<Object[]> entries = legendEntries();
        for (Object[] e : entries) {
            float w = form + gap + mPaint.measureText(String.valueOf(e[1])) + dp(legend.getXEntrySpace());
            width = Math.max(width, w);
            rowWidth += w;
        }
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        return vertical ? new float[]{width + gap, line * entries.size() + gap} : new float[]{rowWidth + gap, line + gap};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            mPaint.setColor(noDataTextColor);
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        RectF content = contentArea();
        mViewPortHandler.getContentRect().set(content);
        drawData(canvas);
        drawLegend(canvas);
        if (description.isEnabled() && description.getText() != null) {
            mPaint.setColor(description.getTextColor());
            mPaint.setTextSize(dp(description.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(extraRight) - dp(4), getHeight() - dp(extraBottom) - dp(4), mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
        Entry entry = mHighlight == null ? null : entryFor(mHighlight);
        if (marker != null && entry != null) {
            float[] point = pixelFor(entry, mHighlight.getDataSetIndex());
            marker.refreshContent(entry, mHighlight);
            marker.draw(canvas, point[0], point[1]);
        }
    }

    private void drawLegend(Canvas canvas) {
        List<Object[]> entries = legendEntries();
        if (!legend.isEnabled() || entries.isEmpty()) return;
        float[] size = legendSize();
        float form = dp(legend.getFormSize()), gap = dp(6);
        float left, top;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT: left = getWidth() - size[0]; break;
            case CENTER: left = (getWidth() - size[0]) / 2f; break;
            default: left = 0; break;
        }
        switch (legend.getVerticalAlignment()) {
            case TOP: top = 0; break;
            case CENTER: top = (getHeight() - size[1]) / 2f; break;
            default: top = getHeight() - size[1]; break;
        }
        mPaint.setTextSize(dp(legend.getTextSize()));
        float line = Math.max(form, mPaint.getTextSize()) + dp(2);
        float x = left + gap, y = top + gap / 2f;
        for (Object[] e : entries) {
            mPaint.setColor((Integer) e[0]);
            canvas.drawRect(x, y + (line - form) / 2f, x + form, y + (line + form) / 2f, mPaint);
            mPaint.setColor(legend.getTextColor());
            canvas.drawText(String.valueOf(e[1] == null ? "" : e[1]), x + form + gap, y + line / 2f + mPaint.getTextSize() / 3f, mPaint);
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) y += line;
            else x += form + gap + mPaint.measureText(String.valueOf(e[1])) + dp(legend.getXEntrySpace());
        }
    }

    /** Draws the data into the content area (mViewPortHandler's content rect). */
    protected abstract void drawData(Canvas canvas);

    /** The entry a selection points at, or null. */
    protected Entry entryFor(Highlight h) {
        if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount()) return null;
        DataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) return e;
        }
        return null;
    }

    /** Where an entry of the data set is drawn. */
    protected abstract float[] pixelFor(Entry e, int dataSetIndex);

    /** The selection a tap at (x, y) makes, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** Called for a finger drag by dx pixels; returns whether it moved anything. */
    protected boolean onDrag(float dx) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (onDrag(event.getX() - downX)) downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < dp(8) && Math.abs(event.getY() - downY) < dp(8)) {
                    performClick();
                    if (highlightPerTapEnabled) {
                        Highlight h = highlightAt(event.getX(), event.getY());
                        boolean same = h != null && mHighlight != null && h.getX() == mHighlight.getX()
                                && h.getY() == mHighlight.getY() && h.getDataSetIndex() == mHighlight.getDataSetIndex();
                        mHighlight = same ? null : h;
                        invalidate();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
