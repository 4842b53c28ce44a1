/*
 * Row whose right side holds five text views, filled from the attributes rightText1 to rightText5.
 * The views are public, so callers set or change their text directly after construction.
 */
package com.vellevex.project.widget.LogPrint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vellevex.project.R;

public class LogPrintWeatherView extends LogPrintBackgroundView {

    public TextView textView1;
    public TextView textView2;
    public TextView textView3;
    public TextView textView4;
    public TextView textView5;

    public LogPrintWeatherView(Context context) {
        this(context, null);
    }

    public LogPrintWeatherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogPrintWeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_log_right_weather, null, false);
        ll_right.addView(view);

        textView1 = view.findViewById(R.id.tv_text1);
        textView2 = view.findViewById(R.id.tv_text2);
        textView3 = view.findViewById(R.id.tv_text3);
        textView4 = view.findViewById(R.id.tv_text4);
        textView5 = view.findViewById(R.id.tv_text5);


        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.LogPrintWeatherView);

        // getString yields null for an attribute that is left out, and setText(null) shows an
        // empty field, so unset slots stay blank.
        textView1.setText(typedArray.getString(R.styleable.LogPrintWeatherView_rightText1));
        textView2.setText(typedArray.getString(R.styleable.LogPrintWeatherView_rightText2));
        textView3.setText(typedArray.getString(R.styleable.LogPrintWeatherView_rightText3));
        textView4.setText(typedArray.getString(R.styleable.LogPrintWeatherView_rightText4));
        textView5.setText(typedArray.getString(R.styleable.LogPrintWeatherView_rightText5));
        typedArray.recycle();
    }

}
