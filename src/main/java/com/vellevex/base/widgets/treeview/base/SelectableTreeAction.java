package com.vellevex.base.widgets.treeview.base;

import com.vellevex.base.widgets.treeview.TreeNode;

import java.util.List;

/**
 * A tree whose nodes can be selected: the selected node, and the selected leaves.
 */
public interface SelectableTreeAction extends BaseTreeAction {

    void setSelected(TreeNode selected);

    TreeNode getSelected();

    List<TreeNode> getAllNodes();
}
