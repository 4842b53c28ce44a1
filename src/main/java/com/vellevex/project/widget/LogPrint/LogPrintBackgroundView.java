/*
 * Two-part row: a left label configured from XML attributes, and a right container, ll_right, that
 * subclasses fill by overriding init, calling super.init first and then adding their own view.
 * Because the constructor calls init, a subclass's init runs before that subclass's field
 * initializers. A field assigned in init must therefore have no initializer, or the value set in
 * init is overwritten.
 */
package com.vellevex.project.widget.LogPrint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellevex.project.R;

public class LogPrintBackgroundView extends LinearLayout {

    protected Context mContext = null;
    protected View mView = null;

    private String leftText;

    private TextView leftTextView;

    protected LinearLayout ll_left;

    protected LinearLayout ll_right;

    public String getLeftText() {
        return leftText;
    }


    public LogPrintBackgroundView(Context context) {
        this(context, null);
    }

    public LogPrintBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogPrintBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        mContext = context;
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_log_background, this, true);

        leftTextView = mView.findViewById(R.id.tv_left);

        ll_right = mView.findViewById(R.id.ll_right);
        ll_left = mView.findViewById(R.id.ll_left);

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.LogPrintBackgroundView);

        String leftText = typedArray.getString(R.styleable.LogPrintBackgroundView_leftText);
        setLeftText(leftText);

        //左布局文字对齐方式
        String leftTextAlign = typedArray.getString(R.styleable.LogPrintBackgroundView_leftTextAlign);
        if (leftTextAlign != null) {
            // The attribute holds a View.TEXT_ALIGNMENT_* integer as text, such as 4 for center or
            // 3 for text end; a non-numeric value makes parseInt throw.
            leftTextView.setTextAlignment(Integer.parseInt(leftTextAlign));
        } else {
            leftTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }



        // 左边布局高度

        String leftLayoutHeightstr = typedArray.getString(R.styleable.LogPrintBackgroundView_leftLayoutHeight);
        if (leftLayoutHeightstr != null) {
            // Parsed as a raw integer: pixels, or -1 for MATCH_PARENT and -2 for WRAP_CONTENT.
            setLeftLayoutHeight(Integer.parseInt(leftLayoutHeightstr));
        } else {
            setLeftLayoutHeight(LayoutParams.MATCH_PARENT);
        }

        //左布局文字排列方式，默认水平，0水平，1垂直
        String leftTextOrientation = typedArray.getString(R.styleable.LogPrintBackgroundView_leftTextOrientation);
        // Vertical mode: with a wrap_content width of one em, roughly one character fits per line,
        // so the label stacks downward. Gravity then places the box inside ll_left, centered for
        // alignment 4 and at the end for 3.
        if (leftTextOrientation != null && leftTextOrientation.equals("1")) {
            ViewGroup.LayoutParams linearLayout = leftTextView.getLayoutParams();
            linearLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            leftTextView.setLayoutParams(linearLayout);
            leftTextView.setEms(1);

            if (leftTextAlign != null && leftTextAlign.equals("4")) {
                ll_left.setGravity(Gravity.CENTER);
            }

            if (leftTextAlign != null && leftTextAlign.equals("3")) {
                ll_left.setGravity(Gravity.END);
            }
        }
        typedArray.recycle();
    }


    public void setLeftLayoutHeight(int height) {

        ViewGroup.LayoutParams params = ll_left.getLayoutParams();
        params.height = height;
        ll_left.setLayoutParams(params);

    }

    public void setLeftText(String leftText) {

        // Null is ignored, so an absent attribute keeps the layout's own text, and getLeftText
        // returns null until text is set.
        if (leftText != null) {
            this.leftText = leftText;
            leftTextView.setText(leftText);
        }
    }

}
