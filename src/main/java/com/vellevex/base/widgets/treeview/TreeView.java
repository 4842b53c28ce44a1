/*
 * Builds and owns the RecyclerView that shows a TreeNode tree, created on the first
 * getRecyclerView call and cached after that. That call wires a TreeViewAdapter over the root and
 * forwards its row and menu clicks to the listeners set here. When drag is on, it also adds a
 * DefaultItemTouchHelper that lets a row move only among rows of the same level and parent,
 * swapping entries in the parent's child list. Drag and the item animator are read only during
 * that first creation, while listeners are read at event time and can be set at any point. The
 * selected node is stored here and read back by both getSelected and getCurrentOperationNode.
 */
package com.vellevex.base.widgets.treeview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.vellevex.base.utils.touch.DefaultItemTouchHelper;
import com.vellevex.base.utils.touch.OnItemMoveListener;
import com.vellevex.base.utils.touch.OnItemStateChangedListener;
import com.vellevex.base.widgets.treeview.animator.TreeItemAnimator;
import com.vellevex.base.widgets.treeview.base.BaseNodeViewBinder;
import com.vellevex.base.widgets.treeview.base.BaseNodeViewFactory;
import com.vellevex.base.widgets.treeview.base.SelectableTreeAction;
import com.vellevex.base.widgets.treeview.helper.TreeHelper;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"all", "unused"})
public class TreeView implements SelectableTreeAction {
    // Required; the constructor throws when it is null.
    public BaseNodeViewFactory viewFactory;
    private Context context;
    private TreeNode root;
    // Passed to the adapter: false makes a checkbox click uncheck every shown row before checking
    // the clicked one.
    private boolean multiSelect;
    private boolean dragEnabled = true;
    private boolean selectable = true;
    private boolean nestedScrollEnabled = true;
    private TreeNode selected;
    private TreeViewAdapter adapter;
    private ItemOnClick clickListener;
    private ItemMenuOnClick menuClickListener;
    /**
     * current recyclerView in use
     */
    private RecyclerView recyclerView = null;
    /**
     * cached to avoid recreation
     */
    private RecyclerView cachedView;
    private DefaultItemTouchHelper touchHelper;
    private RecyclerView.ItemAnimator itemAnimator;
    private OnItemMovedListener movedListener;
    private STATE state = STATE.SHOW;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory viewFactory, boolean multiSelect) {
        this.root = root;
        this.context = context;
        this.viewFactory = viewFactory;
        this.multiSelect = multiSelect;
        if (viewFactory == null) {
            throw new IllegalArgumentException("You must assign a BaseNodeViewFactory!");
        }
    }

    /**
     * create a new recyclerView
     */
    private RecyclerView createRecyclerView() {
        // Assigned before initTouchHelper runs, because that method attaches the helper to this
        // view.
        recyclerView = new RecyclerView(context);
        recyclerView.setNestedScrollingEnabled(nestedScrollEnabled);
        // Read only here, so setDragEnabled after the first getRecyclerView does not affect the
        // cached view.
        if (dragEnabled) {
            initTouchHelper();
            this.touchHelper.setLongPressDragEnabled(true);
            this.touchHelper.setOnItemStateChangedListener(new OnItemStateChangedListener() {
                @Override
                public void onItemStateChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    // state codes reported by DefaultItemTouchHelper
                    if (actionState == 60929 && movedListener != null) {
                        // Each of the two codes reports the dragged node's parent, START for the
                        // first and END for the second, and only when a moved listener is set.
                        TreeNode node = ((BaseNodeViewBinder) viewHolder).getNode();
                        movedListener.onItemMoved(node.getParent(), OnItemMovedListener.STATE.START);
                    }

                    if (actionState == 60928 && movedListener != null) {
                        TreeNode node = ((BaseNodeViewBinder) viewHolder).getNode();
                        movedListener.onItemMoved(node.getParent(), OnItemMovedListener.STATE.END);
                    }
                }
            });
            this.touchHelper.setOnItemMoveListener(new OnItemMoveListener() {
                @Override
                public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                    // View type is the node's level, so rows of different depths never swap.
                    if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                        return false;
                    }
                    TreeNode srcNode = ((BaseNodeViewBinder) srcHolder).getNode().getParent();
                    TreeNode targetNode = ((BaseNodeViewBinder) targetHolder).getNode().getParent();
                    // Rows under different parents are rejected too, so a drag only reorders
                    // siblings.
                    if (srcNode != targetNode) {
                        return false;
                    }
                    int srcPosition = srcNode.getChildren()
                            .indexOf(((BaseNodeViewBinder) srcHolder).getNode());
                    int targetPosition = srcNode.getChildren()
                            .indexOf(((BaseNodeViewBinder) targetHolder).getNode());
                    int srcAdapterPosition = srcHolder.getAdapterPosition();
                    int targetAdapterPosition = targetHolder.getAdapterPosition();
                    // The adapter gets adapter positions while the parent's list swaps sibling
                    // positions; e.g. siblings at rows 4 and 5 with child indices 1 and 2 swap
                    // entries 1 and 2.
                    adapter.notifyItemMoved(srcAdapterPosition, targetAdapterPosition);
                    Collections.swap(((BaseNodeViewBinder) srcHolder).getNode()
                            .getParent().getChildren(), srcPosition, targetPosition);
                    return true;
                }

                @Override
                public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {

                }
            });
        }
        // Stops touch events from being split across several rows, so one gesture goes to a single
        // row.
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(nestedScrollEnabled);
        // Falls back to a TreeItemAnimator when itemAnimator is unset.
        recyclerView.setItemAnimator(itemAnimator == null ? new TreeItemAnimator() : itemAnimator);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created only here, so removeNode needs getRecyclerView to have run first.
        adapter = new TreeViewAdapter(context, root, viewFactory, multiSelect);
        // The adapter uses this TreeView for collapseAll during single-select checks and hands it
        // to each view binder.
        adapter.setTreeView(this);
        adapter.setItemClickedListener(new TreeViewAdapter.ItemClickedListener() {
            @Override
            public void onClicked(TreeNode node) {
                if (clickListener != null) clickListener.onItemClick(node);
            }
        });
        adapter.setItemMenuClickedListener(new TreeViewAdapter.ItemMenuClickedListener() {
            @Override
            public void onClicked(TreeNode node, TreeViewAdapter.MenuAction menuAction) {
                if (menuClickListener != null) menuClickListener.onMenuItemClick(node, menuAction);
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    private void initTouchHelper() {
        // Guarded so the helper is created and attached once.
        if (touchHelper == null) {
            touchHelper =
                    new DefaultItemTouchHelper();
            touchHelper.attachToRecyclerView(recyclerView);
        }
    }

    public RecyclerView getRecyclerView() {
        // The first call builds the view; later calls return the same instance, so
        // createRecyclerView runs at most once.
        cachedView = cachedView == null ? createRecyclerView() : cachedView;
        return cachedView;
    }

    public void refresh() {
        // Before the view exists there are no rows to redraw.
        if (cachedView != null) {
            ((TreeViewAdapter) cachedView.getAdapter()).refresh();
        }
    }

    public void setState(STATE state) {
        this.state = state;
        // countChildren adds to totalChildren on every call, so each setState raises the counts
        // again.
        root.countChildren();
    }

    @Override
    public void setSelected(TreeNode selected) {
        this.selected = selected;
    }

    @Override
    public TreeNode getSelected() {
        return selected;
    }

    /** The node being edited or added: the selected one. */
    public TreeNode getCurrentOperationNode() {
        return selected;
    }

    @Override
    public List<TreeNode> getAllNodes() {
        // Returns what TreeHelper.getSelectedLeaves gives for the root.
        return TreeHelper.getSelectedLeaves(root);
    }

    public void setNestedScrollEnabled(boolean nestedScrollEnabled) {
        this.nestedScrollEnabled = nestedScrollEnabled;
        // Applied to the live view at once and stored for when the view is created.
        if (recyclerView != null) recyclerView.setNestedScrollingEnabled(nestedScrollEnabled);
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setOnItemClickListener(ItemOnClick listener) {
        this.clickListener = listener;
    }

    public void setOnItemMenuClickListener(ItemMenuOnClick listener) {
        this.menuClickListener = listener;
    }

    public List<TreeNode> getNodes() {
        return TreeHelper.getDescendants(root);
    }

    public void removeNode(TreeNode node) {
        adapter.removeNode(node);
    }

    public void collapseAll() {
        // refresh then rebuilds the rows from each node's expanded flag, so the list matches
        // whatever checkAndCollect changed.
        TreeHelper.checkAndCollect(root, false);
        refresh();
    }

    public void setOnItemMovedListener(OnItemMovedListener movedListener) {
        this.movedListener = movedListener;
    }

    public interface OnItemMovedListener {
        /**
         * START and END mark the start and end of a drag; the node passed is the dragged row's
         * parent.
         */
        enum STATE {START, END}

        void onItemMoved(TreeNode node, STATE state);
    }

    public enum STATE {
        EDIT, SHOW
    }

    public interface ItemOnClick {
        void onItemClick(TreeNode node);
    }

    public interface ItemMenuOnClick {
        void onMenuItemClick(TreeNode node, TreeViewAdapter.MenuAction menuAction);
    }
}
