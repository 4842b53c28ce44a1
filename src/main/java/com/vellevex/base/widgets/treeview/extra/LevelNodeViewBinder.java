/*
 * Binds one tree row: a name label taken from the node's data, an arrow turned 90 degrees when the
 * node is expanded, a leaf icon and a check box. bindNode stores the node for getNode and sets the
 * row's static state. onExpandChanged animates the arrow to the same two angles over 200 ms, and
 * setLeafState swaps the arrow for the leaf icon. Check changes are passed on to an optional
 * listener.
 */
package com.vellevex.base.widgets.treeview.extra;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellevex.base.R;
import com.vellevex.base.widgets.treeview.TreeNode;
import com.vellevex.base.widgets.treeview.base.CheckableNodeViewBinder;

public class LevelNodeViewBinder extends CheckableNodeViewBinder {
    private TreeNode node;
    TextView nameView;
    ImageView arrowImg, leafImg;
    CheckBox checkBox;
    /**
     * Set from the constructor. bindNode reads it to decide whether the check box is shown.
     */
    private boolean checkable = true;//是否显示选择框
    private CheckBoxClickedListener checkBoxClickedListener;

    /**
     * The widgets are looked up once here, so the item view must contain all four ids; a missing
     * one leaves its field null and later binding calls fail on it.
     */
    public LevelNodeViewBinder(View itemView, boolean checkable) {
        super(itemView);
        nameView = itemView.findViewById(R.id.node_name_view);
        arrowImg = itemView.findViewById(R.id.arrow_img);
        leafImg = itemView.findViewById(R.id.leaf_img);
        checkBox = itemView.findViewById(R.id.checkBox);
        this.checkable = checkable;
    }


    public void setCheckBoxClickedListener(CheckBoxClickedListener checkBoxClickedListener) {
        this.checkBoxClickedListener = checkBoxClickedListener;
    }

    @Override
    public TreeNode getNode() {
        return node;
    }

    @Override
    public int getCheckBoxId() {
        return R.id.checkBox;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_x_level;
    }

    @Override
    public void onCheckChanged(TreeNode node, boolean isSelected) {
        super.onCheckChanged(node, isSelected);
        // The listener is optional; with none set, a check change reaches only the empty parent
        // hook.
        if (checkBoxClickedListener != null) {
            checkBoxClickedListener.onCheckBoxClicked(node, isSelected);
        }
    }

    @Override
    public void bindNode(TreeNode node) {
        this.node = node;
        // The check box appears only when checkable is set and for nodes that are selectable and
        // not addable. INVISIBLE
        // keeps its space, so names stay aligned across rows.
        if (checkable && this.node.selectable && !node.addable) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.INVISIBLE);
        }
        // The row text is whatever the data object's toString returns.
        nameView.setText(node.getData().toString());
        // Sets the angle directly, without animation, so a recycled row shows the right arrow at
        // once; onExpandChanged animates between the same 0 and 90 degrees.
        arrowImg.setRotation(node.isExpanded() ? 90 : 0);
    }

    @Override
    public void onExpandChanged(TreeNode node, boolean expand) {
        if (expand) {
            arrowImg.animate()
                    .rotation(90)
                    .setDuration(200)
                    .start();
        } else {
            arrowImg.animate()
                    .rotation(0)
                    .setDuration(200)
                    .start();
        }
    }

    @Override
    public void setLeafState(boolean isLeaf) {
        // Only one of the arrow and the leaf icon shows, and the hidden one still keeps its space.
        if (isLeaf) {
            arrowImg.setVisibility(View.INVISIBLE);
            leafImg.setVisibility(View.VISIBLE);
        } else {
            arrowImg.setVisibility(View.VISIBLE);
            leafImg.setVisibility(View.INVISIBLE);
        }
    }

    public interface CheckBoxClickedListener {
        void onCheckBoxClicked(TreeNode treeNode, boolean isSelected);
    }

}
