// Stand-in for AndroidTreeView 1.2 as this app uses it: shows a root's children in a scrolling list,
// each node's children under it once it is expanded; a tap on a row goes to the click listener and, with
// auto toggle on, opens or closes the node.
package com.unnamed.b.atv.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.unnamed.b.atv.model.TreeNode;

public class AndroidTreeView {
    private final Context context;
    private TreeNode root;
    private boolean animate;
    private int containerStyle;
    private boolean applyStyleToNodes;
    private boolean autoToggle = true;
    private TreeNode.TreeNodeClickListener nodeClickListener;

    public AndroidTreeView(Context context) {
        this.context = context;
    }

    public AndroidTreeView(Context context, TreeNode root) {
        this.context = context;
        this.root = root;
    }

    public void setRoot(TreeNode root) {
        this.root = root;
    }

    public void setDefaultAnimation(boolean animate) {
        this.animate = animate;
    }

    /** The tree's container takes the style; with customStyle, so do the containers of nodes that set none. */
    public void setDefaultContainerStyle(int style, boolean customStyle) {
        containerStyle = style;
        applyStyleToNodes = customStyle;
    }

    public void setUseAutoToggle(boolean autoToggle) {
        this.autoToggle = autoToggle;
    }

    public void setDefaultNodeClickListener(TreeNode.TreeNodeClickListener listener) {
        nodeClickListener = listener;
    }

    public View getView() {
        Context styled = containerStyle != 0 ? new ContextThemeWrapper(context, containerStyle) : context;
        LinearLayout items = new LinearLayout(styled, null, containerStyle);
        items.setOrientation(LinearLayout.VERTICAL);
        if (animate) {
            items.setLayoutTransition(new LayoutTransition());
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(items, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setExpanded(true);
        for (TreeNode child : root.getChildren()) {
            addNode(items, child);
        }
        return scroll;
    }

    public void expandAll() {
        markExpanded(root);
        for (TreeNode child : root.getChildren()) {
            expand(child);
        }
    }

    public void toggleNode(TreeNode node) {
        if (node.isExpanded()) {
            collapse(node);
        } else {
            expand(node);
        }
    }

    private void addNode(ViewGroup container, final TreeNode node) {
        TreeNode.BaseNodeViewHolder<?> holder = node.getViewHolder();
        if (holder.getContainerStyle() == 0 && applyStyleToNodes) {
            holder.setContainerStyle(containerStyle);
        }
        View view = holder.getView(animate);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With neither, the row keeps the click listener its view holder gave it.
        if (nodeClickListener != null || autoToggle) holder.getNodeView().setOnClickListener(v -> {
            if (nodeClickListener != null) {
                nodeClickListener.onClick(node, node.getValue());
            }
            if (autoToggle) {
                toggleNode(node);
            }
        });
        if (node.isExpanded()) {
            expand(node);
        }
    }

    private void markExpanded(TreeNode node) {
        node.setExpanded(true);
        for (TreeNode child : node.getChildren()) {
            markExpanded(child);
        }
    }

    /** Shows the node's children; those already expanded show theirs too. */
    private void expand(TreeNode node) {
        node.setExpanded(true);
        TreeNode.BaseNodeViewHolder<?> holder = node.getViewHolder();
        ViewGroup items = holder.getNodeItemsView();
        if (items == null) {
            // Not shown yet: it opens when it is added.
            return;
        }
        items.removeAllViews();
        for (TreeNode child : node.getChildren()) {
            addNode(items, child);
        }
        items.setVisibility(View.VISIBLE);
        holder.toggle(true);
    }

    private void collapse(TreeNode node) {
        node.setExpanded(false);
        TreeNode.BaseNodeViewHolder<?> holder = node.getViewHolder();
        if (holder.getNodeItemsView() != null) {
            holder.getNodeItemsView().setVisibility(View.GONE);
        }
        holder.toggle(false);
    }
}
