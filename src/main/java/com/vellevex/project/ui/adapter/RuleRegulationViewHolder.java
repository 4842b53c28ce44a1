/*
 * Renders RuleRegulationRsp.RuleRegualtionBean entries as tree rows, picking the layout from the
 * node's depth and from value.isFile(). First-level rows and non-file rows get an arrow, and
 * clicks on its area are forwarded to the OnChildClickListener with the node. File rows below
 * level one show only the name and leave arrowImage untouched. toggle() rotates whichever arrow
 * was stored last and does nothing while none has been stored.
 */
package com.vellevex.project.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellevex.project.R;
import com.vellevex.project.bean.RuleRegulationRsp;
import com.unnamed.b.atv.model.TreeNode;

/**
 * Picks one of three row layouts: one for node.getLevel() == 1, one for files, and one for the rest.
 */
public class RuleRegulationViewHolder extends TreeNode.BaseNodeViewHolder<RuleRegulationRsp.RuleRegualtionBean> {
    private ImageView arrowImage;
    private OnChildClickListener childClickListener;

    public RuleRegulationViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, RuleRegulationRsp.RuleRegualtionBean value) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // This check comes first, so an entry with node.getLevel() == 1 gets this layout even when
        // value.isFile() is true.
        if (node.getLevel() == 1) {
            View view = inflater.inflate(R.layout.item_rule_regulation1, null, false);
            TextView name = view.findViewById(R.id.tv_name);
            name.setText(value.getName());

            arrowImage = (ImageView) view.findViewById(R.id.iv_image);
            RelativeLayout imageLayout = (RelativeLayout) view.findViewById(R.id.rl_image_layout);
            imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (childClickListener != null) {
                        childClickListener.onClick(imageLayout, node);
                    }
                }
            });
            imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (childClickListener != null) {
                        childClickListener.onClick(imageLayout, node);
                    }
                }
            });

            return view;
        } else if (node.getLevel() == 1 || value.isFile()) {
            View view = inflater.inflate(R.layout.item_rule_regulation3, null, false);
            TextView name = view.findViewById(R.id.tv_name);
            name.setText(value.getName());

            return view;
        }
        // Non-file entries below level one use the second layout, which has an arrow and a
        // clickable area like the first-level row.
        View view = inflater.inflate(R.layout.item_rule_regulation2, null, false);
        TextView name = view.findViewById(R.id.tv_name);
        name.setText(value.getName());

        // This overwrites the stored arrow, so a later toggle() rotates this row's arrow and not
        // an earlier one.
        arrowImage = (ImageView) view.findViewById(R.id.iv_image);
        RelativeLayout imageLayout = (RelativeLayout) view.findViewById(R.id.rl_image_layout);
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (childClickListener != null) {
                    childClickListener.onClick(imageLayout, node);
                }
            }
        });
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
        // The check covers a holder that has not yet stored an arrow, for example when the only
        // row it built was a file row.
        if (arrowImage != null) {
            arrowImage.setRotation(active ? -90 : 0);
        }
    }

    /**
     * Returns this for chaining. The listener is read when a click happens, so it can be set after
     * rows exist.
     */
    public RuleRegulationViewHolder setOnChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
        return this;
    }

    public interface OnChildClickListener {
        void onClick(View view, TreeNode node);
    }
}
