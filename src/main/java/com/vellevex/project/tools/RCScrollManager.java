/*
 * A LinearLayoutManager whose vertical scrolling can be switched off while the app runs.
 * canScrollVertically answers false while the flag is off and otherwise uses the base class
 * answer. Horizontal scrolling is not affected.
 */
package com.vellevex.project.tools;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class RCScrollManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public RCScrollManager(Context context) {
        super(context);
    }

    public RCScrollManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
