package com.vellevex.base.widgets.treeview.base;

/**
 * Marker interface with no methods of its own.
 */
public interface SelectableTreeAction extends BaseTreeAction {
}
