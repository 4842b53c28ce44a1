/*
 * Receives action-state changes when items are selected or released, including the extra fixed
 * values DefaultItemTouchHelperCallback sends.
 */
package com.vellevex.base.utils.touch;

import android.support.v7.widget.RecyclerView;

/**
 * Description:<br>
 * 监听Item状态
 */

public interface OnItemStateChangedListener {
  void onItemStateChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
