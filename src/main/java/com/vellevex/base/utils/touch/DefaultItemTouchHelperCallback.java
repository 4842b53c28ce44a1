/*
 * Supplies ItemTouchHelper with drag and swipe rules for a RecyclerView and routes the resulting
 * events to optional listeners. Movement flags come from an OnItemMovementListener when one is
 * set, otherwise from the layout manager's type and orientation. Moves and swipes go to the
 * OnItemMoveListener, selection and release go to the OnItemStateChangedListener, and during a
 * swipe the item fades with distance.
 */
package com.vellevex.base.utils.touch;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Description: 默认ItemTouchHelper的一些回调状况
 */

public class DefaultItemTouchHelperCallback  extends ItemTouchHelper.Callback {

  private OnItemMoveListener moveListener;
  private OnItemStateChangedListener stateChangedListener;
  private OnItemMovementListener movementListener;
  /**
   * Both flags start false, so neither long-press drag nor swipe begins until its setter is
   * called.
   */
  private boolean longPressDragEnabled;
  private boolean swipeEnabled;

  public void setLongPressDragEnabled(boolean enable){
    longPressDragEnabled=enable;
  }

  public void setSwipeEnabled(boolean enable){
    swipeEnabled=enable;
  }

  /**
   * 在手指放开时可以调用此方法将颜色等相关信息进行恢复
   */
  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    if (stateChangedListener != null) {
      stateChangedListener.onItemStateChanged(viewHolder, ItemTouchHelper.ACTION_STATE_IDLE);
      // After reporting idle, a second call passes the fixed value 60928 as the action state;
      // selection sends 60929 the same way.
      stateChangedListener.onItemStateChanged(viewHolder, 60928);
    }
  }

  /**
   * 设置拖拽和滑动方向
   */
  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // A movement listener replaces every layout-based default below, for every item.
    if (movementListener != null) {
      return makeMovementFlags(movementListener.getDragFlags(recyclerView, viewHolder),
          movementListener.getSwipeFlags(recyclerView, viewHolder));
    }
    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    // The grid check must come before the LinearLayoutManager check: GridLayoutManager extends
    // LinearLayoutManager, so the reverse order would give grids the list flags. Grids allow drag
    // in all four directions and swipe across the scroll axis.
    if (manager instanceof GridLayoutManager) {
      int orientation = ((LinearLayoutManager) manager).getOrientation();
      if (orientation == LinearLayoutManager.HORIZONTAL) {
        return makeMovementFlags(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
            ItemTouchHelper.UP | ItemTouchHelper.DOWN);

      } else {
        return makeMovementFlags(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
      }
    } else if (manager instanceof LinearLayoutManager) {
      // Lists drag only along their scroll axis and swipe across it; for example, a vertical list
      // drags UP|DOWN and swipes LEFT|RIGHT.
      int orientation = ((LinearLayoutManager) manager).getOrientation();
      if (orientation == LinearLayoutManager.HORIZONTAL) {
        return makeMovementFlags(
            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
            ItemTouchHelper.UP | ItemTouchHelper.DOWN);

      } else {
        return makeMovementFlags(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN,
            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
      }
    } else {
      // Any other layout manager, or none, gets no drag or swipe directions.
      return makeMovementFlags(0, 0);
    }
  }

  /**
   * 是否可以滑动删除
   */
  @Override
  public boolean isItemViewSwipeEnabled() {
    return swipeEnabled;
  }

  /**
   * 长按选中Item拖拽
   */
  @Override
  public boolean isLongPressDragEnabled() {
    return longPressDragEnabled;
  }

  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      float dX, float dY, int actionState, boolean isCurrentlyActive) {
    // Fades the item as it is swiped across the scroll axis. Alpha is 1 minus the offset divided
    // by the item's size on that axis: a 200px-tall item in a horizontal list moved 50px up gives
    // 1 - 50/200 = 0.75. Layout managers that don't extend LinearLayoutManager keep alpha 1.
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      float alpha = 1f;
      if (layoutManager instanceof LinearLayoutManager) {
        int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        if (orientation == LinearLayoutManager.HORIZONTAL) {
          //节点跟随手指变化
          alpha = 1 - Math.abs(dY) / viewHolder.itemView.getHeight();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
          alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
        }
      }
      viewHolder.itemView.setAlpha(alpha);
    }
    // The superclass call runs for every state, so the default translation of the item is still
    // drawn.
    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

  /**
   * Item 拖拽
   */
  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder,
      RecyclerView.ViewHolder targetViewHolder) {
    // Without a move listener the move is refused by returning false, so the dragged item is not
    // treated as moved.
    if (moveListener != null) {
      return moveListener.onItemMove(srcViewHolder, targetViewHolder);
    }
    return false;
  }

  /**
   * 首先回调的方法，长按选中Item的时候
   */
  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    super.onSelectedChanged(viewHolder, actionState);
    // Idle is filtered out here, which leaves clearView as the one place that reports it. For
    // other states the listener gets the real state, followed by 60929.
    if (stateChangedListener != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
      stateChangedListener.onItemStateChanged(viewHolder, actionState);
      stateChangedListener.onItemStateChanged(viewHolder, 60929);
    }
  }

  /**
   * Item滑动删除
   */
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // The swipe direction is not passed on; only the holder reaches the listener.
    if (moveListener != null) {
      moveListener.onItemSwiped(viewHolder);
    }
  }

  public void setOnItemMoveListener(OnItemMoveListener moveListener) {
    this.moveListener = moveListener;
  }

  public void setOnItemStateChangedListener(OnItemStateChangedListener stateChangedListener) {
    this.stateChangedListener = stateChangedListener;
  }

  public void setOnItemMovementListener(OnItemMovementListener movementListener) {
    this.movementListener = movementListener;
  }
}
