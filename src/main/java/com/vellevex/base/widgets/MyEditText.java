/*
 * EditText that ignores touches while disabled; the four constructors pass straight through to the
 * superclass.
 */
package com.vellevex.base.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import net.qiujuer.genius.ui.widget.EditText;

/**
 * 禁用时不处理触摸事件的 EditText
 */

public class MyEditText extends EditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This four-argument form exists only from API 21, which the annotation marks.
     */
    @TargetApi(21)
    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuits, so a disabled view returns false without calling the superclass, leaving
        // the touch unconsumed and unhandled.
        return isEnabled() && super.onTouchEvent(event);
    }
}
