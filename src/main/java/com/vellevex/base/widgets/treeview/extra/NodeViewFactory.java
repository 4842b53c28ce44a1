/*
 * Factory that builds a LevelNodeViewBinder for every row, whatever the viewType, and hands each
 * one the checkable flag and listener it was built with.
 */
package com.vellevex.base.widgets.treeview.extra;

import android.view.View;

import com.vellevex.base.widgets.treeview.base.BaseNodeViewBinder;
import com.vellevex.base.widgets.treeview.base.BaseNodeViewFactory;

public class NodeViewFactory extends BaseNodeViewFactory {
    private boolean checkable = true;
    private LevelNodeViewBinder.CheckBoxClickedListener listener = null;

    public NodeViewFactory(boolean checkable) {
        this.checkable = checkable;
    }

    public NodeViewFactory(boolean checkable, LevelNodeViewBinder.CheckBoxClickedListener listener) {
        this.checkable = checkable;
        this.listener = listener;
    }

    @Override
    public BaseNodeViewBinder createViewBinder(View view, int viewType) {
        LevelNodeViewBinder nodeViewBinder = new LevelNodeViewBinder(view, checkable);
        // With the one-argument constructor the listener stays null, so the binders skip the
        // callback.
        nodeViewBinder.setCheckBoxClickedListener(listener);
        return nodeViewBinder;
    }
}
