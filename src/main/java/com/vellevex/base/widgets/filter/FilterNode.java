package com.vellevex.base.widgets.filter;

/**
 * One choice in a filter tree: a name shown, a key, the caller's data and whether it is selected.
 */
public class FilterNode {
    private String name;
    private String key;
    private Object data;
    private boolean selected;
    FilterGroup parent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public FilterGroup getParent() {
        return parent;
    }

    /** True for the groups and nodes right under the root. */
    public boolean isTopLevel() {
        return parent instanceof FilterRoot;
    }
}
