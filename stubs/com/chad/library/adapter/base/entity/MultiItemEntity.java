// Stand-in for BaseRecyclerViewAdapterHelper 2.9: the members this app calls, doing the real work.
package com.chad.library.adapter.base.entity;

/** A row of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its type picks the row layout. */
public interface MultiItemEntity {
    int getItemType();
}
