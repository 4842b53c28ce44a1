// Stand-in for BaseRecyclerViewAdapterHelper 2.9: the members this app calls, doing the real work.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** A group row whose sub items the adapter inserts on expand and removes on collapse. */
public abstract class AbstractExpandableItem<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public boolean hasSubItem() {
        return mSubItems != null && mSubItems.size() > 0;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    /** Depth of the row: 0 for a top-level group. */
    public abstract int getLevel();
}
