package com.vellevex.base.widgets.treeview.animator

import android.support.v7.widget.DefaultItemAnimator

/**
 * Rows of an opened or closed branch fade in and out quickly, so a tree folds without lag.
 */
class TreeItemAnimator : DefaultItemAnimator() {
    init {
        addDuration = 150
        removeDuration = 150
    }
}
