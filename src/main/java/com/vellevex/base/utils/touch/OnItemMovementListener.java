/*
 * Supplies per-item drag and swipe direction flags, which DefaultItemTouchHelperCallback packs
 * with makeMovementFlags in place of its layout-based defaults.
 */
package com.vellevex.base.utils.touch;

import android.support.v7.widget.RecyclerView;

/**
 * Description:<br>
 * Item移动事件
 */

public interface OnItemMovementListener {
  int getDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

  int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
