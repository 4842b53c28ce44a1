/*
 * A WebView that reports the size of its whole content through getPageHeight and getPageWidth,
 * which return the vertical and horizontal scroll ranges. The three constructors only forward to
 * WebView.
 */
package com.vellevex.project.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * @类描述 自定义WebView，用于获取整个W'e'b的高度
 *
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    /**
     * 获取webPage的高度(在loadFinish的时候调用才能获取最准确的数据)
     *
     * @return
     */
    public int getPageHeight() {
        // The vertical scroll range spans the whole laid-out content, not just the visible
        // viewport, so it can exceed the view's own height.
        return computeVerticalScrollRange();
    }

    /**
     * 获取webPage的宽度(在loadFinish的时候调用才能获取最准确的数据)
     *
     */
    public int getPageWidth() {
        return computeHorizontalScrollRange();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
