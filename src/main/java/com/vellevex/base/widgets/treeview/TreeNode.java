/*
 * Holds one node of a tree: a data payload, a parent link, an ordered child list and flags for UI
 * state such as expanded, checked, editing and addable. addChild keeps children sorted by
 * sortIndex and sets each child's level to its parent's plus one. A root from createRoot sits at
 * level -1, so its children are at level 0. The name and path helpers walk parent links upward and
 * stop at the first node at level 0 or below, so a level -1 root never contributes. getFullText
 * and getPathParts reset the shared fullName and fullPath fields on each call.
 */
package com.vellevex.base.widgets.treeview;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings("unused")
public class TreeNode {
    /**
     * Raised by countChildren by this node's direct child count on every call; it is never reset,
     * so repeated calls add up.
     */
    public int totalChildren;
    public boolean editing = false;
    /**
     * Read by the adapter to decide whether the add, edit and delete icons are shown.
     */
    public boolean addable = false;
    private String key;
    private Object data = "";
    /**
     * Depth below the root: -1 for a root from createRoot, 0 for its children, and so on; the
     * adapter uses it as view type and indent.
     */
    private int level;
    /**
     * Set by addChild to the child list size right after the add, so the third child added gets 3.
     */
    private int index;
    private TreeNode parent;
    private List<TreeNode> children;
    private boolean checked;
    private boolean expanded;
    public String path = null;
    /** An id of the caller's own, e.g. the area a node stands for. */
    public String specialId = "";
    public Boolean selectable = true;
    /**
     * Ascending sort key used by addChild; equal values keep their order because Collections.sort
     * is stable.
     */
    private int sortIndex = 0;
    private boolean enabled = true;
    private boolean clickable = true;
    /**
     * Scratch buffers written by getFullText; both getFullText and getPathParts clear them at the
     * start of each call.
     */
    private String fullName = "";
    private String fullPath = "";

    public TreeNode(Object data) {
        this.data = data;
        this.children = new ArrayList<>();
    }

    public static TreeNode createRoot() {
        TreeNode root = new TreeNode(null);
        root.setLevel(-1);
        return root;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getLevel() {
        return this.level;
    }

    public TreeNode getParent() {
        return this.parent;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getKey() {
        return key;
    }

    public Object getData() {
        return this.data;
    }

    public boolean hasChildren() {
        return this.children.size() > 0;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public void addChild(TreeNode childNode) {
        if (childNode == null) return;
        childNode.setLevel(this.level + 1);
        this.children.add(childNode);
        // The list is re-sorted on every add, so position comes from sortIndex, not insertion
        // order; e.g. a child with sortIndex 5 added after siblings with 2 and 9 lands between
        // them.
        Collections.sort(this.children, new Comparator<TreeNode>() {
            public int compare(TreeNode o1, TreeNode o2) {
                if (o1 != null && o2 != null) {
                    return o1.getSortIndex() - o2.getSortIndex();
                }
                return 0;
            }
        });
        childNode.setIndex(this.getChildren().size());
        childNode.setParent(this);
    }

    public void removeChild(TreeNode childNode) {
        if (childNode == null) return;
        if (this.getChildren().size() < 1) {
            return;
        }
        int position = this.getChildren().indexOf(childNode);
        if (position == -1) {
            return;
        }
        // Only the list entry goes; the child's parent link and level stay as they were.
        this.getChildren().remove(childNode);
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<TreeNode> getChildren() {
        // When children was set to null through setChildren, a fresh empty list is returned each
        // time, so anything added to it is not kept.
        return this.children == null ? new ArrayList<TreeNode>() : this.children;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    public List<String> getPathParts(TYPE type) {
        fullName = "";
        fullPath = "";
        TreeNode currentNode = this;
        List<String> tempList = new ArrayList<>();
        List<String> pathList = new ArrayList<>();
        while (true) {
            // Empty data and empty or null path values are skipped, so the two lists can differ in
            // length.
            if (!TextUtils.isEmpty(currentNode.data.toString())) {
                tempList.add(currentNode.data.toString());
            }
            if (currentNode.path != null && !TextUtils.isEmpty(currentNode.path)) {
                pathList.add(currentNode.path);
            }
            // FULLNAME and FULLPATH come back root-first, e.g. A > B > C gives [A, B, C]; any
            // other type, such as null, returns the leaf-first [C, B, A].
            if (currentNode.level <= 0) {
                if (type == TYPE.FULLNAME) {
                    Collections.reverse(tempList);
                    return tempList;
                } else if (type == TYPE.FULLPATH) {
                    Collections.reverse(pathList);
                    return pathList;
                } else {
                    return tempList;
                }
            }
            currentNode = currentNode.parent;
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Recurses through every descendant, each adding its own direct child count to its own
     * totalChildren; leaves add 0.
     */
    public void countChildren() {
        int size = this.getChildren().size();
        totalChildren += size;
        if (size == 0) return;
        for (TreeNode node : this.getChildren()) {
            node.countChildren();
        }
    }

    public String getFullText(TYPE type) {
        fullName = "";
        fullPath = "";
        TreeNode currentNode = this;
        while (true) {
            // Non-empty data is prepended with a trailing "/", e.g. for A > B the text grows "B/"
            // then "A/B/", and the trim after the loop drops the last "/" to give "A/B"; empty
            // data adds nothing.
            if (TextUtils.isEmpty(currentNode.data.toString())) {
                fullName = currentNode.data.toString() + fullName;
            } else {
                fullName = currentNode.data.toString() + "/" + fullName;
            }

            // Keys build fullPath the same way, joined by ",".
            if (TextUtils.isEmpty(currentNode.key.toString())) {
                fullPath = currentNode.key + fullPath;
            } else {
                fullPath = currentNode.key + "," + fullPath;
            }
            if (currentNode == null || currentNode.level <= 0) {
                break;
            }
            currentNode = currentNode.parent;
        }
        if (!TextUtils.isEmpty(fullName)) fullName = fullName.substring(0, fullName.length() - 1);
        if (fullPath.length() > 0) fullPath = fullPath.substring(0, fullPath.length() - 1);
        if (type == TYPE.FULLNAME) {
            return fullName;
        } else if (type == TYPE.FULLPATH) {
            return fullPath;
        } else {
            return "";
        }
    }

    /**
     * Like getFullText, for trees whose nodes carry a specialId instead of a key: the data from the
     * level-0 node down to this one joined by "/" (FULLNAME), or their specialIds joined by ","
     * (FULLPATH).
     */
    public String getFulNameAndPath(TYPE type) {
        List<String> parts = new ArrayList<>();
        // The level >= 0 test leaves a level -1 root out; unlike getFullText, empty values still
        // take a slot, so data "A", "" and "C" join to "A//C", and null data becomes the text
        // "null".
        for (TreeNode node = this; node != null && node.level >= 0; node = node.parent) {
            parts.add(0, type == TYPE.FULLNAME ? String.valueOf(node.data) : node.specialId);
        }
        return TextUtils.join(type == TYPE.FULLNAME ? "/" : ",", parts);
    }

    public enum TYPE {
        FULLNAME, FULLPATH
    }
}
