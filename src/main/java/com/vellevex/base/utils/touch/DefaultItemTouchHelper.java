/*
 * Wraps a DefaultItemTouchHelperCallback in the helper so callers can set drag, move handling and
 * state listening on the helper itself; each setter forwards to the one callback instance made by
 * the public constructor.
 */
package com.vellevex.base.utils.touch;

import android.support.v7.widget.helper.CompatItemTouchHelper;

/**
 * Description:默认一些配置的ItemTouchHelper
 */

public class DefaultItemTouchHelper extends CompatItemTouchHelper {

  private DefaultItemTouchHelperCallback callback;

  public DefaultItemTouchHelper() {
    this(new DefaultItemTouchHelperCallback());
  }

  public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener) {
    this.callback.setOnItemMoveListener(onItemMoveListener);
  }

  /**
   * Passes the callback up first, then keeps the instance read back through getCallback(); the
   * cast assumes that is the same callback type that was passed in.
   */
  private DefaultItemTouchHelper(DefaultItemTouchHelperCallback callback) {
    super(callback);
    this.callback = (DefaultItemTouchHelperCallback) getCallback();
  }

  /**
   * 是否可以拖拽
   */
  public void setLongPressDragEnabled(boolean longPressDragEnabled) {
    callback.setLongPressDragEnabled(longPressDragEnabled);
  }

  /**
   * 设置状态监听
   */
  public void setOnItemStateChangedListener(OnItemStateChangedListener onItemStateChangedListener) {
    callback.setOnItemStateChangedListener(onItemStateChangedListener);
  }
}
