/*
 * Flattens a tree of FilterGroup and FilterNode objects into the rows list and shows each row as a
 * padded TextView. setFilterGroup stores the tree, opens every group when a FilterRoot asks for
 * expandAll, then calls refresh, which walks the tree depth first and adds a group's children only
 * while that group is open. RowAdapter and Dividers both read rows by adapter position, so rows
 * must be rebuilt through refresh after any change of open state or selection. Clicks only reach
 * the listener, which must change state itself and then call openSubTree or refresh.
 */
package com.vellevex.base.widgets.filter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellevex.base.widgets.filter.FilterGroup;
import com.vellevex.base.widgets.filter.FilterNode;
import com.vellevex.base.widgets.filter.FilterRoot;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a filter tree as a list: each group as a row that opens and closes, under it its nodes,
 * selected ones in blue. A group's TreeViewConfig sets the indent of its children and the
 * dividers under them. Clicks go to the OnItemClickListener, which decides what changes.
 */
public class FilterTreeView extends RecyclerView {

    public interface OnItemClickListener {
        void onNodeClick(FilterTreeView treeView, View view, FilterGroup parent, FilterNode node, int position);

        void onGroupClick(FilterTreeView treeView, View view, FilterGroup parent, FilterGroup group, int position);
    }

    /**
     * Read from a group's tag by configOf and applied only to that group's direct children; indent
     * is an absolute left padding in pixels, not added per level, so deeper groups need larger
     * values.
     */
    public static class TreeViewConfig {
        public int indent;
        /**
         * With this default the computed paint alpha is 0, so no line shows until a colour is set.
         */
        public int dividerColor = Color.TRANSPARENT;
        public float dividerAlpha = 1f;
        public int dividerPadding;
        public boolean showRootDivider;
    }

    /**
     * The visible rows in display order; adapter positions index straight into it.
     */
    private final List<FilterNode> rows = new ArrayList<>();
    private FilterRoot root;
    private FilterGroup tree;
    private OnItemClickListener listener;

    public FilterTreeView(Context context) {
        this(context, null);
    }

    public FilterTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new RowAdapter());
        addItemDecoration(new Dividers());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the tree under root; with expandAll every group is open. */
    public void setFilterGroup(FilterGroup root) {
        this.tree = root;
        this.root = root instanceof FilterRoot ? (FilterRoot) root : null;
        // Only a FilterRoot carries expandAll; a plain FilterGroup passed here keeps its groups'
        // current open state, and root stays null.
        if (this.root != null && this.root.isExpandAll()) openAll(root);
        refresh();
    }

    /**
     * Recurses into every nested group, open or not, so all levels end up open.
     */
    private void openAll(FilterGroup group) {
        for (FilterNode child : group.getChildNodes(true)) {
            if (child instanceof FilterGroup) {
                ((FilterGroup) child).setOpen(true);
                openAll((FilterGroup) child);
            }
        }
    }

    /** Opens the group shown at position, or closes it when open. */
    public void openSubTree(int position) {
        // position must be a current index into rows, else get throws; a plain node there is left
        // alone.
        FilterNode node = rows.get(position);
        if (node instanceof FilterGroup) {
            ((FilterGroup) node).setOpen(!((FilterGroup) node).isOpen());
            refresh();
        }
    }

    /** Rebuilds the rows from the tree, after a change of selection or of open groups. */
    public void refresh() {
        // Example: root with open group G (children a, b) then node c gives rows G, a, b, c; with
        // G closed, just G, c.
        rows.clear();
        if (tree != null) addRows(tree);
        // The whole list is rebound, so no per-row insert or remove animations run.
        getAdapter().notifyDataSetChanged();
    }

    private void addRows(FilterGroup group) {
        for (FilterNode child : group.getChildNodes(true)) {
            rows.add(child);
            if (child instanceof FilterGroup && ((FilterGroup) child).isOpen()) addRows((FilterGroup) child);
        }
    }

    private static TreeViewConfig configOf(FilterGroup group) {
        // Null means default padding and no divider for that group's children; a tag of any other
        // type counts as none.
        return group != null && group.getTag() instanceof TreeViewConfig ? (TreeViewConfig) group.getTag() : null;
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 12dp in pixels, e.g. 36 px at density 3.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
            text.setPadding(pad, pad, pad, pad);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final FilterNode node = rows.get(position);
            TextView text = (TextView) holder.itemView;
            TreeViewConfig config = configOf(node.getParent());
            // Without a config the left padding is set equal to the right, which restores 12dp on
            // a recycled view that last held an indented row.
            text.setPadding(config == null ? text.getPaddingRight() : config.indent, text.getPaddingTop(),
                    text.getPaddingRight(), text.getPaddingBottom());
            boolean group = node instanceof FilterGroup;
            text.setText(group ? (((FilterGroup) node).isOpen() ? "▾ " : "▸ ") + node.getName() : node.getName());
            // Groups stay dark grey even when their selected flag is set; only leaf nodes turn
            // blue.
            text.setTextColor(!group && node.isSelected() ? Color.parseColor("#4AA0FF") : Color.DKGRAY);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) return;
                    int at = holder.getAdapterPosition();
                    if (node instanceof FilterGroup) {
                        listener.onGroupClick(FilterTreeView.this, v, node.getParent(), (FilterGroup) node, at);
                    } else {
                        listener.onNodeClick(FilterTreeView.this, v, node.getParent(), node, at);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /** A one-pixel line under each row, in its group's divider colour, alpha and padding. */
    private class Dividers extends ItemDecoration {
        private final Paint paint = new Paint();

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            // One pixel is reserved under every row, including rows whose group draws no line, so
            // spacing stays even.
            outRect.set(0, 0, 0, 1);
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == NO_POSITION) continue;
                FilterGroup group = rows.get(position).getParent();
                TreeViewConfig config = configOf(group);
                // Rows right under a FilterRoot get a line only when its config sets
                // showRootDivider.
                if (config == null || (group instanceof FilterRoot && !config.showRootDivider)) continue;
                paint.setColor(config.dividerColor);
                // dividerAlpha scales the colour's own alpha: an opaque colour with 0.5 gives
                // (int) 127.5 = 127.
                paint.setAlpha((int) (config.dividerAlpha * Color.alpha(config.dividerColor)));
                canvas.drawRect(child.getLeft() + config.dividerPadding, child.getBottom(),
                        child.getRight() - config.dividerPadding, child.getBottom() + 1, paint);
            }
        }
    }
}
