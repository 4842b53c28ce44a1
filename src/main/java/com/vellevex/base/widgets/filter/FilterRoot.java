package com.vellevex.base.widgets.filter;

/**
 * The invisible top of a filter tree; with expandAll every group starts open.
 */
public class FilterRoot extends FilterGroup {
    private boolean expandAll;

    public boolean isExpandAll() {
        return expandAll;
    }

    public void setExpandAll(boolean expandAll) {
        this.expandAll = expandAll;
    }
}
