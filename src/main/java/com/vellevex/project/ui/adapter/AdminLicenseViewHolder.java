/*
 * Draws each row of a TreeNode tree holding AdminLicenseListRsp values. createNodeView inflates
 * the row, shows the name and a state label, indents the row by depth and hides the arrow area on
 * leaves. Clicks on the arrow area go to the OnChildClickListener together with the node.
 * arrowImage is a single field that each createNodeView call overwrites, so toggle() rotates the
 * arrow of the row this holder built most recently.
 */
package com.vellevex.project.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.vellevex.base.utils.DisplayUtil;
import com.vellevex.project.R;
import com.vellevex.project.bean.AdminLicenseListRsp;
import com.unnamed.b.atv.model.TreeNode;

/**
 * Tree row for an AdminLicenseListRsp; keeps the last created arrow so toggle() can rotate it.
 */
public class AdminLicenseViewHolder extends TreeNode.BaseNodeViewHolder<AdminLicenseListRsp> {
    private ImageView arrowImage;
    private OnChildClickListener childClickListener;

    public AdminLicenseViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, AdminLicenseListRsp value) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_admin_license_list, null, false);
        TextView name = view.findViewById(R.id.tv_name);
        name.setText(value.getName());

        TextView tvStatus = view.findViewById(R.id.tv_status);
        String state = value.getState();
        // Only the states "0", "1" and "2" change the label, and "0" shows empty white text. Any
        // other value keeps the layout's own text and colour.
        switch (state) {
            case "0":
                tvStatus.setText("");
                tvStatus.setTextColor(context.getResources().getColor(R.color.common_white));
                break;
            case "1":
                tvStatus.setText("办理中");
                tvStatus.setTextColor(context.getResources().getColor(R.color.common_yellow_dark));
                break;
            case "2":
                tvStatus.setText("完成");
                tvStatus.setTextColor(context.getResources().getColor(R.color.common_green));
                break;
        }


        // 按层级缩进
        Space magin = view.findViewById(R.id.id_margin);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin is 15dp per step beyond one: node.getLevel() of 3 gives 30dp, and node.getLevel() of 1
        // gives none.
        layoutParams.setMargins(DisplayUtil.dp2px(15.0f) * (node.getLevel() - 1), 0,
                0, 0);
        magin.setLayoutParams(layoutParams);


        arrowImage = (ImageView) view.findViewById(R.id.iv_image);
        RelativeLayout imageLayout = (RelativeLayout) view.findViewById(R.id.rl_image_layout);
        // When node.isLeaf() is true the arrow and its click area are hidden, so no child click can
        // fire.
        if (node.isLeaf()) {
            arrowImage.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
        }

        // Only first-level rows get a white background; deeper rows keep the layout's background.
        if (node.getLevel() == 1) {
            view.setBackgroundColor(context.getResources().getColor(R.color.common_white));
        }
        // The listener field is read at click time, so a listener set after the row is built still
        // receives clicks.
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (childClickListener != null) {
                    childClickListener.onClick(imageLayout, node);
                }
            }
        });
        return view;
    }

    @Override
    public void toggle(boolean active) {
        // Active turns the arrow by -90 degrees and inactive returns it to 0. Only the arrow of
        // the last built row is affected.
        arrowImage.setRotation(active ? -90 : 0);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public AdminLicenseViewHolder setOnChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
        return this;
    }

    public interface OnChildClickListener {
        void onClick(View view, TreeNode node);
    }
}
