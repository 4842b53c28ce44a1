/*
 * Empty interface that tree action interfaces such as SelectableTreeAction extend.
 */
package com.vellevex.base.widgets.treeview.base;

public interface BaseTreeAction {
}
