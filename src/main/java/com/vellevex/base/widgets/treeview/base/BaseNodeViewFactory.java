/*
 * Abstract factory that turns an inflated row view and its view type into a node binder.
 */
package com.vellevex.base.widgets.treeview.base;

import android.view.View;

/**
 * 通过{@link BaseNodeViewFactory}返回一个{@link BaseNodeViewBinder}对象
 */
public abstract class BaseNodeViewFactory {
    public abstract BaseNodeViewBinder createViewBinder(View view, int viewType);
}
