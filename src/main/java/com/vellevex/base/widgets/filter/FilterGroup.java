package com.vellevex.base.widgets.filter;

import com.vellevex.base.widgets.filter.view.FilterTreeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A node holding other nodes; it opens and closes in a FilterTreeView. Its look comes from the
 * TreeViewConfig applied to it, kept as its tag.
 */
public class FilterGroup extends FilterNode {
    private final List<FilterNode> children = new ArrayList<>();
    private List<FilterNode> groupsFirst = new ArrayList<>();
    private boolean open;
    private Object tag;

    public void addChild(FilterNode child) {
        child.parent = this;
        children.add(child);
    }

    /**
     * Orders the children for display, groups before plain nodes, each kind in the order added.
     * Call it after the last addChild.
     */
    public void buildTree() {
        List<FilterNode> ordered = new ArrayList<>();
        for (FilterNode child : children) if (child instanceof FilterGroup) ordered.add(child);
        for (FilterNode child : children) if (!(child instanceof FilterGroup)) ordered.add(child);
        groupsFirst = ordered;
    }

    /** The children in display order (after buildTree), or as added when ordered is false. */
    public List<FilterNode> getChildNodes(boolean ordered) {
        return ordered ? groupsFirst : children;
    }

    /** One node of a group is selected at a time. */
    public boolean allowsMultiSelect() {
        return false;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void applyConfig(FilterTreeView.TreeViewConfig config) {
        this.tag = config;
    }

    public Object getTag() {
        return tag;
    }
}
