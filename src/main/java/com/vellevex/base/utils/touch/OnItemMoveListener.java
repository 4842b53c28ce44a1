/*
 * Receives drag moves and swipes from DefaultItemTouchHelperCallback; the value onItemMove returns
 * becomes the callback's onMove result.
 */
package com.vellevex.base.utils.touch;

import android.support.v7.widget.RecyclerView;

/**
 * Description:<br>
 * 监听Item事件
 */

public interface OnItemMoveListener  {

  boolean onItemMove(RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder);

  void onItemSwiped(RecyclerView.ViewHolder viewHolder);
}
