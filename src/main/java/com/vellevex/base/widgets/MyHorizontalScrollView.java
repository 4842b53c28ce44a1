/*
 * HorizontalScrollView that reports each scroll-position change to one optional listener, after
 * the superclass has handled it.
 */
package com.vellevex.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
  public MyHorizontalScrollView(Context context) {
    super(context);
  }

  public MyHorizontalScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }


  @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    // The listener is null until it is set, so scrolling before setOnHorizontalScrollListener
    // reports nothing. It receives the new offsets l and t before the old ones.
    if (listener !=null){
      listener.onHorizontalScroll(this,l, t, oldl, oldt);
    }
  }

  private OnHorizontalScrollListener listener;

  public void setOnHorizontalScrollListener(OnHorizontalScrollListener listener) {
    this.listener = listener;
  }

  /**
   * Arguments are scroll offsets in pixels: left and top after the change, oldLeft and oldTop
   * before it.
   */
  public interface OnHorizontalScrollListener{
    void onHorizontalScroll(
        MyHorizontalScrollView view,
        int left, int top, int oldLeft, int oldTop);
  }
}
