/*
 * Row whose right side is a single text view, filled from the rightText attribute and changeable
 * later through setRightText. Callers adjust the right text's size or weight through the
 * layout-params pair: read the params, change them and pass them back.
 */
package com.vellevex.project.widget.LogPrint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellevex.project.R;

public class LogPrintTextView extends LogPrintBackgroundView {

    private String rightText;
    private TextView rightTextView;


    public String getRightText() {
        return rightText;
    }


    public LogPrintTextView(Context context) {
        this(context, null);
    }

    public LogPrintTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogPrintTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_log_right_text, null, false);
        ll_right.addView(view);
        rightTextView = view.findViewById(R.id.tv_right);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.LogPrintTextView);

        String rightText = typedArray.getString(R.styleable.LogPrintTextView_rightText);

        setRightText( rightText);
        typedArray.recycle();
    }


    public void setRightText(String rightText) {

        // Null is ignored, keeping both the current text and the stored value.
        if (rightText != null) {
            this.rightText = rightText;
            rightTextView.setText(rightText);
        }
    }

    public LinearLayout.LayoutParams rightTextViewLayoutParams() {

        // The cast assumes tv_right sits inside a LinearLayout; otherwise it throws
        // ClassCastException.
        return (LinearLayout.LayoutParams) rightTextView.getLayoutParams();

    }

    public void setRightTextViewLayoutParams(LinearLayout.LayoutParams linearLayout) {

        // A null argument leaves the current params in place.
        if (linearLayout != null) {

            rightTextView.setLayoutParams(linearLayout);
        }


    }
}
