/*
 * Adds check-box support to the node binder: a subclass names its check box's view id, and
 * onCheckChanged is an empty hook that takes a node and its selection flag.
 */
package com.vellevex.base.widgets.treeview.base;

import android.support.annotation.IdRes;
import android.view.View;

import com.vellevex.base.widgets.treeview.TreeNode;

public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public void onCheckChanged(TreeNode node, boolean isSelected) {
        //nothing
    }

    @IdRes
    public abstract int getCheckBoxId();
}
