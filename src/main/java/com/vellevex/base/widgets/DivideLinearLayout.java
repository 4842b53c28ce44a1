/*
 * Draws divider lines along chosen edges of a LinearLayout, on top of its children. Edge choice,
 * color, stroke width, end padding and an extra left inset for the bottom line come from XML
 * attributes in the constructor or from setters, and each setter triggers a redraw. dispatchDraw
 * runs the normal child drawing and then drawLine paints the selected edges.
 */
package com.vellevex.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.vellevex.base.R;
import com.vellevex.base.utils.DisplayUtil;

public class DivideLinearLayout extends LinearLayout {
    /**
     * Stroke width in pixels; the constructor default is 0.5dp converted by DisplayUtil.dp2px.
     */
    private float divedeWidth;
    private int divedeColor;
    /**
     * Bit mask of edges; the XML default of 0 draws nothing.
     */
    private int divideGravity;
    /**
     * Inset applied to both ends of every line.
     */
    private int divedePadding;
    /**
     * Extra inset added only to the start of the bottom line.
     */
    private int leftPadding;

    public DivideLinearLayout(Context context) {
        this(context, null);
    }

    private void drawLine(Canvas canvas) {
        Paint paint = new Paint();
        int oldColor = paint.getColor();
        paint.reset();
        paint.setColor(divedeColor);
        paint.setStrokeWidth(divedeWidth);
        // divideGravity 位标志：1 左，2 上，4 右，8 下
        boolean drawLeft = divideGravity == (divideGravity | 1);
        // A bit is set exactly when OR-ing it in leaves the value unchanged; for example, 10 (2|8)
        // draws only the top and bottom lines.
        boolean drawTop = divideGravity == (divideGravity | 2);
        boolean drawRight = divideGravity == (divideGravity | 4);
        boolean drawBottom = divideGravity == (divideGravity | 8);
        if (drawLeft) {
            // Each line is offset by half the stroke width so the whole stroke stays inside the
            // view; with a 2px width the left line sits at x=1 and covers x 0 to 2.
            canvas.drawLine(0 + divedeWidth / 2, divedePadding, 0 + divedeWidth / 2, getHeight() - divedePadding, paint);
        }
        if (drawTop) {
            canvas.drawLine(0 + divedePadding, divedeWidth / 2, getWidth() - divedePadding, divedeWidth / 2, paint);
        }
        if (drawRight) {
            canvas.drawLine(getWidth() - divedeWidth / 2, divedePadding, getWidth() - divedeWidth / 2, getHeight() - divedePadding, paint);
        }
        if (drawBottom) {
            // Only the bottom line starts at dividePadding plus leftPadding: values of 16 and 56
            // start it at x=72, while its right end stays at width minus 16.
            canvas.drawLine(0 + divedePadding + leftPadding, getHeight() - divedeWidth / 2, getWidth() - divedePadding, getHeight() - divedeWidth / 2, paint);
        }
        paint.setColor(oldColor);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the dividers end up over them.
        super.dispatchDraw(canvas);
        drawLine(canvas);
    }

    public void setDivideColor(int divideColor) {
        this.divedeColor = divideColor;
        invalidate();
    }

    public void setDivideGravity(int divideGravity) {
        this.divideGravity = divideGravity;
        invalidate();
    }

    public void setDividePadding(int dividePadding) {
        this.divedePadding = dividePadding;
        invalidate();
    }

    public void setDivideWidth(float divideWidth) {
        this.divedeWidth = divideWidth;
        invalidate();
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        invalidate();
    }

    public DivideLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DivideLinearLayout(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DivideLinearLayout);
        setDivideGravity(typedArray.getInt(R.styleable.DivideLinearLayout_dl_divideGravity, 0));
        setDivideColor(typedArray.getColor(R.styleable.DivideLinearLayout_dl_divideColor, ContextCompat.getColor(getContext(), R.color.text_dark)));
        setDivideWidth(typedArray.getDimension(R.styleable.DivideLinearLayout_dl_divideWidth, DisplayUtil.dp2px(0.5f)));
        setDividePadding((int) typedArray.getDimension(R.styleable.DivideLinearLayout_dl_dividePadding, 0));
        setLeftPadding((int) typedArray.getDimension(R.styleable.DivideLinearLayout_dl_leftPadding, 0));
        // Recycled once all five attributes are read; getDimension already returns pixels, and the
        // two padding values are truncated to int.
        typedArray.recycle();
    }
}
