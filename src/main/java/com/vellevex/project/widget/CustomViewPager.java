/*
 * A ViewPager whose paging is controlled by a flag: while the flag is false, both touch
 * interception and touch handling return false, so drags never turn pages. setCanScroll(true)
 * restores the normal ViewPager touch behaviour.
 */
package com.vellevex.project.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @类描述 限制滑动的viewpager
 *
 */
public class CustomViewPager extends ViewPager {


    /**
     * Starts false, so a new pager cannot be swiped until setCanScroll(true) is called.
     */
    private boolean mCanScroll = false;
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mCanScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false here leaves the touch stream to the child page instead of claiming
            // it for paging.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCanScroll) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * 设置是否可以滑动
     *
     * @param bl
     */
    public void setCanScroll(boolean bl) {
        this.mCanScroll = bl;
    }

}
