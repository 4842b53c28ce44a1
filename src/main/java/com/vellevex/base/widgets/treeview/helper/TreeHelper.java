/*
 * Static helpers that change the expanded and checked flags across a TreeNode subtree. They return
 * the descendants whose rows appear, disappear or need redrawing, in depth-first display order.
 * expand lists the rows that become visible and collapse lists those about to vanish, so a caller
 * can insert or remove exactly that range. The remaining helpers gather all descendants, or every
 * checked node except the root.
 */
package com.vellevex.base.widgets.treeview.helper;

import com.vellevex.base.widgets.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class TreeHelper {

    /**
     * Marks the node expanded and returns each child followed by the visible rows below it.
     * Without levelForRange it descends only into children that are already expanded; with it,
     * every level is expanded and listed. A null or childless node gives an empty list.
     */
    public static List<TreeNode> expand(TreeNode treeNode, boolean levelForRange) {
        List<TreeNode> willUpdateNodes = new ArrayList<>();
        if(treeNode == null) {
            return willUpdateNodes;
        }
        treeNode.setExpanded(true);
        if (!treeNode.hasChildren()) {
            return willUpdateNodes;
        }
        for (TreeNode node : treeNode.getChildren()) {
            willUpdateNodes.add(node);
            if (!levelForRange && !node.isExpanded()) {
                continue;
            }
            willUpdateNodes.addAll(expand(node, levelForRange));
        }
        return willUpdateNodes;
    }

    /**
     * Collects the rows visible under the node before clearing its expanded flag, so the list
     * holds what disappears. With recurision set, every descendant is collapsed as well.
     */
    public static List<TreeNode> collapse(TreeNode treeNode, boolean recurision) {
        List<TreeNode> visiableNodes = collectVisibleNodes(treeNode, recurision);
        treeNode.setExpanded(false);
        return visiableNodes;
    }

    private static void collapseRecursive(TreeNode treeNode) {
        if (treeNode == null) {
            return;
        }
        treeNode.setExpanded(false);
        for (TreeNode child : treeNode.getChildren()) {
            collapseRecursive(child);
        }
    }

    /**
     * @param recurision 是否递归折叠所有孩子。
     * @return 所有可见的节点。
     */
    private static List<TreeNode> collectVisibleNodes(TreeNode treeNode, boolean recurision) {
        List<TreeNode> willUpdateNodes = new ArrayList<>();
        if(treeNode == null) {
            return willUpdateNodes;
        }
        if (recurision) {
            treeNode.setExpanded(false);
        }
        for (TreeNode child : treeNode.getChildren()) {
            willUpdateNodes.add(child);
            // The expanded test runs before the recursive call, which clears the child's flag only
            // later, so nested rows are still counted as visible.
            if (!child.isExpanded()) {
                if (recurision) {
                    collapseRecursive(child);
                }
            } else {
                List<TreeNode> childVisibleNodes = collectVisibleNodes(child, recurision);
                willUpdateNodes.addAll(childVisibleNodes);
            }
        }
        return willUpdateNodes;
    }

    private static void setCheckedRecursive(TreeNode treeNode, boolean checked) {
        if (treeNode == null) {
            return;
        }
        treeNode.setChecked(checked);
        if (treeNode.hasChildren()) {
            for (TreeNode child : treeNode.getChildren()) {
                setCheckedRecursive(child, checked);
            }
        }
    }

    public static List<TreeNode> getDescendants(TreeNode tds) {
        List<TreeNode> nodes = new ArrayList<>();
        collectNodes(nodes, tds);
        // remove(Object) drops the first match, which is tds itself at index 0 of the pre-order
        // list.
        nodes.remove(tds);
        return nodes;
    }

    /**
     * Sets the checked flag on the node and its descendants and returns the visible descendant
     * rows that need redrawing. Example: expanded A with collapsed B (child C) and expanded D
     * (child E) returns [B, D, E]; C is checked but not listed. A collapsed or childless node
     * returns an empty list.
     */
    public static List<TreeNode> checkAndCollect(TreeNode tds, boolean checked) {
        List<TreeNode> willUpdateNodes = new ArrayList<>();
        if(tds == null) {
            return willUpdateNodes;
        }

        tds.setChecked(checked);
        if (!tds.hasChildren()) {
            return willUpdateNodes;
        }

        if(tds.isExpanded()){//展开，只对下一层节点进行递归。
            for (TreeNode node : tds.getChildren()) {
                willUpdateNodes.add(node);
                if (!node.isExpanded()) {
                    setCheckedRecursive(tds, checked);
                } else {
                    willUpdateNodes.addAll(checkAndCollect(node, checked));
                }
            }
        }else {//没有展开,对所有孩子进行递归
            setCheckedRecursive(tds, checked);
        }

        return willUpdateNodes;
    }

    //裸递归
    private static void collectNodes(List<TreeNode> nodes, TreeNode node) {
        nodes.add(node);
        if (node.hasChildren()) {
            for (TreeNode child : node.getChildren()) {
                collectNodes(nodes, child);
            }
        }
    }

    public static List<TreeNode> getSelectedLeaves(TreeNode root) {
        List<TreeNode> list = new ArrayList<>();
        if (root == null) {
            return list;
        }
        // Any checked node with a parent counts, branch or leaf; only a parentless root is
        // skipped.
        if (root.isChecked() && root.getParent() != null) {//子孙节点
            list.add(root);
        }
        for (TreeNode child : root.getChildren()) {
            list.addAll(getSelectedLeaves(child));
        }
        return list;
    }
}
