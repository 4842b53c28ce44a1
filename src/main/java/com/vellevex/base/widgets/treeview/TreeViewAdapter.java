/*
 * Shows a TreeNode tree as a flat RecyclerView list kept in visibleNodes: a pre-order walk of the
 * root's children that goes into expanded nodes only, with the root itself left out. Each row's
 * view type is its node's level, which also sets a left indent of 10 dp per level. Binding wires
 * expand and collapse to the row's chevron or to the whole row, the edit, add and delete icons to
 * menu callbacks, and an optional checkbox. Expanding inserts the nodes from TreeHelper.expand
 * right after the node's row, and collapsing removes those from TreeHelper.collapse, each with a
 * matching notify call, so visibleNodes and the notifications must stay in step. setTreeView must
 * be called before any single-select checkbox click, which calls back into the TreeView.
 */
package com.vellevex.base.widgets.treeview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vellevex.base.R;
import com.vellevex.base.utils.DisplayUtil;
import com.vellevex.base.widgets.treeview.base.BaseNodeViewBinder;
import com.vellevex.base.widgets.treeview.base.BaseNodeViewFactory;
import com.vellevex.base.widgets.treeview.base.CheckableNodeViewBinder;
import com.vellevex.base.widgets.treeview.helper.TreeHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "all"})
public class TreeViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private TreeNode rootNode;
    // Row list: RecyclerView position i shows visibleNodes.get(i).
    private List<TreeNode> visibleNodes;
    private boolean multiSelect;
    private TreeView treeView;
    private BaseNodeViewFactory viewFactory;
    private ItemClickedListener clickListener;
    private ItemMenuClickedListener menuListener;

    // Bare view used only to ask the factory for a binder's layout id before the real view is
    // inflated.
    private View placeholderView;

    public TreeViewAdapter(Context context, TreeNode rootNode, BaseNodeViewFactory viewFactory, boolean multiSelect) {
        this.context = context;
        this.rootNode = rootNode;
        this.viewFactory = viewFactory;
        this.multiSelect = multiSelect;
        placeholderView = new View(context);
        visibleNodes = new ArrayList<>();
        rebuildVisibleNodes();
    }

    /**
     * toggle one node
     */
    private void toggleNode(TreeNode node) {
        // The flag flips first, so the expand or collapse that follows matches the new state.
        node.setExpanded(!node.isExpanded());
        if (node.isExpanded()) {
            expandNode(node);
        } else {
            collapseNode(node);
        }
    }

    @Override
    public int getItemCount() {
        return visibleNodes == null ? 0 : visibleNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return visibleNodes.get(position).getLevel();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final View itemView = holder.itemView;
        final TreeNode node = visibleNodes.get(position);
        final BaseNodeViewBinder binder = (BaseNodeViewBinder) holder;
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                TreeNode node = ((BaseNodeViewBinder) holder).getNode();
                // A long press collapses every expanded sibling, the pressed node included, and
                // returns false so the press is not consumed and other long-press handling still
                // runs.
                for (TreeNode childrenNode : node.getParent().getChildren()) {
                    if (childrenNode.isExpanded()) collapseNode(childrenNode);
                }
                return false;
            }
        });
        // Top-level rows keep edit and delete invisible, still holding their space, and show add
        // only when addable.
        if (node.getLevel() < 1) {
            itemView.findViewById(R.id.mEditIv).setVisibility(View.INVISIBLE);
            itemView.findViewById(R.id.mDeleteIv).setVisibility(View.INVISIBLE);
            itemView.findViewById(R.id.mAddIv).setVisibility(View.INVISIBLE);
            if (node.addable) {
                itemView.findViewById(R.id.mAddIv).setVisibility(View.VISIBLE);
            }
        } else {
            // For deeper rows, editing makes the name field focusable with a cursor and turns the
            // edit icon into a save icon; otherwise the field is locked.
            if (node.editing) {
                itemView.findViewById(R.id.node_name_view).setEnabled(true);
                itemView.findViewById(R.id.node_name_view).setFocusable(true);
                ((EditText) itemView.findViewById(R.id.node_name_view)).setCursorVisible(true);
                itemView.findViewById(R.id.node_name_view).setFocusableInTouchMode(true);
                itemView.findViewById(R.id.node_name_view).requestFocus();
                ((ImageView) itemView.findViewById(R.id.mEditIv)).setImageResource(R.drawable.ic_save);
            } else {
                itemView.findViewById(R.id.node_name_view).setEnabled(false);
                itemView.findViewById(R.id.node_name_view).setFocusable(false);
                ((EditText) itemView.findViewById(R.id.node_name_view)).setCursorVisible(false);
                itemView.findViewById(R.id.node_name_view).setFocusableInTouchMode(false);
                ((ImageView) itemView.findViewById(R.id.mEditIv)).setImageResource(R.drawable.ic_edit);
            }

            // addable shows all three icons; otherwise they are GONE and take no space.
            if (node.addable) {
                itemView.findViewById(R.id.mEditIv).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.mAddIv).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.mDeleteIv).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.mEditIv).setVisibility(View.GONE);
                itemView.findViewById(R.id.mAddIv).setVisibility(View.GONE);
                itemView.findViewById(R.id.mDeleteIv).setVisibility(View.GONE);
            }
        }

        // editing is only read here: without it a tap reports EDIT, and with it a tap copies the
        // field's text into the node's data before reporting EDITED.
        itemView.findViewById(R.id.mEditIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!node.editing) {
                    if (menuListener != null) menuListener.onClicked(node, MenuAction.EDIT);
                } else {
                    node.setData(((EditText) itemView.findViewById(R.id.node_name_view)).getText().toString());
                    if (menuListener != null) menuListener.onClicked(node, MenuAction.EDITED);
                }
            }
        });

        itemView.findViewById(R.id.mAddIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) menuListener.onClicked(node, MenuAction.ADD);
            }
        });

        itemView.findViewById(R.id.mDeleteIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) menuListener.onClicked(node, MenuAction.DELETE);
            }
        });

        // The binder is told the row is a leaf only when the node is enabled and has no key.
        if (node.isEnabled() && node.getKey() == null) {
            binder.setLeafState(true);
        } else {
            binder.setLeafState(false);
        }
        // A nonzero getViewType is used as the id of a view inside the row that alone toggles
        // expansion; if no such view is found, no toggle is wired.
        if (binder.getViewType() != 0) {
            View chevron = itemView.findViewById(binder.getViewType());
            if (chevron != null) {
                chevron.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleNode(node);
                        binder.onExpandChanged(node, node.isExpanded());
                    }
                });
            }
        } else {
            // Without that view, a clickable row toggles on any tap and then reports the click;
            // non-clickable rows clear the listener, since a recycled view keeps the one from its
            // earlier node.
            if (node.isClickable()) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleNode(node);
                        binder.onExpandChanged(node, node.isExpanded());
                        if (clickListener != null)
                            clickListener.onClicked(node);
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
        if (binder instanceof CheckableNodeViewBinder) {
            View checkable = itemView.findViewById(((CheckableNodeViewBinder) binder).getCheckBoxId());
            // The id must name a CheckBox, otherwise binding throws.
            if (checkable == null || !(checkable instanceof CheckBox)) {
                throw new ClassCastException("The getCheckableViewId() must return a CheckBox's id");
            }
            final CheckBox checkBox = (CheckBox) checkable;
            checkBox.setChecked(node.isChecked());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = checkBox.isChecked();
                    // Single select unchecks every shown row and collapses the tree before
                    // checking this node; multi select changes only this node.
                    if (!multiSelect) {
                        setNodeChecked(checked, node);
                    } else {
                        node.setChecked(checked);
                    }
                    ((CheckableNodeViewBinder) binder).onCheckChanged(node, checked);
                }
            });
        }
        binder.bindNode(node);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The factory is called twice: once with the placeholder only to learn the layout id, then
        // with the inflated view to get the binder that is returned.
        BaseNodeViewBinder holder = viewFactory.createViewBinder(placeholderView, viewType);
        View view = LayoutInflater.from(context).inflate(holder.getLayoutId(), parent, false);
        // The layout's ll_container must have RelativeLayout params, or this cast fails.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) view.findViewById(R.id.ll_container)
                        .getLayoutParams();
        // The indent grows with level: a level-2 row gets a left margin of 2 × dp2px(10), that is
        // 20 dp.
        layoutParams.setMargins(viewType * DisplayUtil.dp2px(10.0F), 0, 0, 0);
        view.findViewById(R.id.ll_container).setLayoutParams(layoutParams);

        holder = viewFactory.createViewBinder(view, viewType);
        holder.setTreeView(treeView);
        return holder;
    }

    private void rebuildVisibleNodes() {
        visibleNodes.clear();
        // Starts from the root's children, so the root never gets a row.
        for (TreeNode node : rootNode.getChildren()) {
            addVisibleNodes(visibleNodes, node);
        }
    }

    /**
     * expand one node
     */
    public void expandNode(TreeNode node) {
        if (node == null) {
            return;
        }
        // If the node has no row, indexOf gives -1 and insertNodes does nothing.
        List<TreeNode> nodes = TreeHelper.expand(node, false);
        this.insertNodes(this.visibleNodes.indexOf(node), nodes);
    }

    public void setItemClickedListener(ItemClickedListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setItemMenuClickedListener(ItemMenuClickedListener clickListener) {
        this.menuListener = clickListener;
    }

    private void addVisibleNodes(List<TreeNode> nodes, TreeNode parent) {
        nodes.add(parent);
        // Children are listed only under an expanded node, and each child follows the same rule in
        // turn.
        if (!parent.hasChildren()) {
            return;
        }
        if (parent.isExpanded()) {
            for (TreeNode node : parent.getChildren()) {
                addVisibleNodes(nodes, node);
            }
        }
    }

    private void removeRange(int position, List<TreeNode> range) {
        // Nodes are removed by equality from anywhere in the list, but the notification covers the
        // range.size() rows right after position; e.g. a node at row 2 with 3 shown descendants
        // notifies rows 3 to 5.
        if (position < 0 || position > this.visibleNodes.size() - 1 || range == null) {
            return;
        }
        this.visibleNodes.removeAll(range);
        this.notifyItemRangeRemoved(position + 1, range.size());
    }

    public void removeNode(TreeNode node) {
        if (node == null) {
            return;
        }
        if (node.getParent() == null) {
            return;
        }
        // The node is detached only if it is still in the tree under rootNode.
        List<TreeNode> rootDescendants = TreeHelper.getDescendants(this.rootNode);
        if (rootDescendants.indexOf(node) != -1) {
            node.getParent().removeChild(node);
        }
        // Collapsing first removes its shown descendants while indexOf can still find the node's
        // own row; that row is removed after.
        collapseNode(node);
        int position = this.visibleNodes.indexOf(node);
        if (position != -1) {
            this.visibleNodes.remove(node);
            this.notifyItemRemoved(position);
        }
    }

    public void setNodeChecked(boolean checked, TreeNode node) {
        this.setAllChecked(false);
        node.setChecked(checked);
    }

    public void setAllChecked(boolean checked) {
        // Only shown rows change; nodes under collapsed parents keep their checked flags.
        for (TreeNode node : this.visibleNodes) {
            node.setChecked(checked);
        }
        // Needs treeView to be set; collapseAll then rebuilds the rows from the nodes' expanded
        // flags.
        this.treeView.collapseAll();
    }

    public void refresh() {
        this.rebuildVisibleNodes();
        // A full rebuild, for changes the range notifications do not cover, such as nodes added to
        // or removed from the tree.
        this.notifyDataSetChanged();
    }

    private void insertNodes(int position, List<TreeNode> nodes) {
        if (position < 0 || position > this.visibleNodes.size() - 1 || nodes == null) {
            return;
        }
        // Inserted right after the node's row: a node at row 3 with 2 nodes to add fills rows 4
        // and 5.
        this.visibleNodes.addAll(position + 1, nodes);
        this.notifyItemRangeInserted(position + 1, nodes.size());
    }

    public void collapseNode(TreeNode node) {
        if (node == null) {
            return;
        }
        List<TreeNode> collapsed = TreeHelper.collapse(node, false);
        this.removeRange(this.visibleNodes.indexOf(node), collapsed);
    }

    public void setTreeView(TreeView treeView) {
        this.treeView = treeView;
    }

    public enum MenuAction {
        EDIT, ADD, EDITED, DELETE
    }

    public interface ItemClickedListener {
        void onClicked(TreeNode node);
    }

    public interface ItemMenuClickedListener {
        void onClicked(TreeNode node, MenuAction action);
    }
}
