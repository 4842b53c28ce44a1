/*
 * Base RecyclerView view holder for one tree row. A subclass receives the whole inflated row in
 * its constructor and finds its widgets there. It fills them in bindNode and updates them in
 * setLeafState and in the optional onExpandChanged hook. It also reports its layout id, its view
 * type (0 unless overridden) and its current node.
 */
package com.vellevex.base.widgets.treeview.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vellevex.base.widgets.treeview.TreeNode;
import com.vellevex.base.widgets.treeview.TreeView;

/**
 * 构造函数会传入整个item布局的view, 在createViewBinder中创建.
 * <p/>
 * 所以在{@link BaseNodeViewBinder}子类的构造函数中可以通过findViewById来获取控件.
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    /**
     * Null until setTreeView is called; subclasses read it directly.
     */
    protected TreeView treeView;

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    /**
     * 主要用于onBindViewHolder中使用的子类的控件
     */
    public abstract void bindNode(TreeNode node);

    /**
     * 当节点展开时会回调此函数,customize UI
     *
     * @param expand is Expand?
     */
    public void onExpandChanged(TreeNode node, boolean expand) {
    }

    public void setTreeView(TreeView treeView) {
        this.treeView = treeView;
    }

    /**
     * 返回当前item的layout id
     */
    public abstract int getLayoutId();

    /**
     * 返回当前item的viewType, 默认为0.
     */
    public int getViewType() {
        return 0;
    }

    /**
     * 设置叶子节点的状态
     */
    public abstract void setLeafState(boolean isLeaf);

    public abstract TreeNode getNode();
}
