// Stand-in for AndroidTreeView 1.2 as this app uses it (the served 1.2.9 lacks the sort members): a node
// with a value, parent and children kept in sortNo order, expanded or not, drawn by its ViewHolder.
package com.unnamed.b.atv.model;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    private final Object value;
    private final List<TreeNode> children = new ArrayList<>();
    private TreeNode parent;
    private Integer sortNo;
    private boolean expanded;
    private BaseNodeViewHolder viewHolder;

    public static TreeNode root() {
        return new TreeNode(null);
    }

    public TreeNode(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    /** With sort the child goes after the last sibling whose sortNo is not above its own; without, at the end. */
    public TreeNode addChild(TreeNode child, boolean sort) {
        child.parent = this;
        int at = children.size();
        if (sort && child.sortNo != null) {
            while (at > 0 && (children.get(at - 1).sortNo == null || children.get(at - 1).sortNo > child.sortNo)) {
                at--;
            }
        }
        children.add(at, child);
        return this;
    }

    public TreeNode setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
        return this;
    }

    /** The root is level 0, its children level 1. */
    public int getLevel() {
        int level = 0;
        for (TreeNode n = parent; n != null; n = n.parent) {
            level++;
        }
        return level;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public TreeNode setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public BaseNodeViewHolder getViewHolder() {
        return viewHolder;
    }

    public TreeNode setViewHolder(BaseNodeViewHolder holder) {
        viewHolder = holder;
        if (holder != null) {
            holder.mNode = this;
        }
        return this;
    }

    public interface TreeNodeClickListener {
        void onClick(TreeNode node, Object value);
    }

    /** Draws one node: its own row (createNodeView) above a container for its children's rows. */
    public abstract static class BaseNodeViewHolder<E> {
        protected Context context;
        protected TreeNode mNode;
        protected int containerStyle;
        private LinearLayout view;
        private LinearLayout nodeItems;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        public abstract View createNodeView(TreeNode node, E value);

        /** Called when the node opens (true) or closes (false). */
        public void toggle(boolean active) {
        }

        public void setContainerStyle(int style) {
            containerStyle = style;
        }

        public int getContainerStyle() {
            return containerStyle;
        }

        /** The node's row and, below it, its children's container, built once. */
        @SuppressWarnings("unchecked")
        public View getView(boolean animate) {
            if (view == null) {
                view = new LinearLayout(context);
                view.setOrientation(LinearLayout.VERTICAL);
                view.addView(createNodeView(mNode, (E) mNode.getValue()));
                Context itemsContext = containerStyle != 0 ? new ContextThemeWrapper(context, containerStyle) : context;
                nodeItems = new LinearLayout(itemsContext, null, containerStyle);
                nodeItems.setOrientation(LinearLayout.VERTICAL);
                nodeItems.setVisibility(View.GONE);
                if (animate) {
                    nodeItems.setLayoutTransition(new LayoutTransition());
                }
                view.addView(nodeItems, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }

        public View getNodeView() {
            return view.getChildAt(0);
        }

        public ViewGroup getNodeItemsView() {
            return nodeItems;
        }
    }
}
