/*
 * Builds the view for each node of a knowledge tree and picks one of three layouts from the node's
 * level and isFile. Files at any level use item_rule_regulation3, which shows just a name. Folders
 * at level 1 use item_rule_regulation1, and deeper folders use item_rule_regulation2. Folder rows
 * keep their arrow for toggle and send clicks on the image area to the listener set through the
 * chainable setChildClickListener.
 */
package com.vellevex.project.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.vellevex.project.R
import com.vellevex.project.bean.KnowledgeRsp
import com.unnamed.b.atv.model.TreeNode

class KnowledgeViewHolder(context: Context) : TreeNode.BaseNodeViewHolder<KnowledgeRsp.KnowledgeBean>(context) {
    private var arrowImage: ImageView? = null
    private var childClickListener: OnChildClickListener? = null
    override fun createNodeView(node: TreeNode, value: KnowledgeRsp.KnowledgeBean): View {
        val inflater = LayoutInflater.from(context)
        val view: View
        // A level 1 file lands here and a deeper file lands in the last branch; both inflate the
        // same name-only layout.
        if (value.isFile && node.level == 1) {
            view = inflater.inflate(R.layout.item_rule_regulation3, null, false)
            (view.findViewById<View>(R.id.tv_name) as TextView).text = value.name
        } else if (node.level == 1) {
            view = inflater.inflate(R.layout.item_rule_regulation1, null, false)
            (view.findViewById<View>(R.id.tv_name) as TextView).text = value.name
            arrowImage = view.findViewById<View>(R.id.iv_image) as ImageView?
            val rlIamge = view.findViewById<View>(R.id.rl_image_layout) as RelativeLayout
            rlIamge.setOnClickListener{
                childClickListener?.onClick(view,node)
            }
            // A view keeps a single click listener, so this one replaces the listener set just
            // above. Both forward the row view and the node.
            rlIamge.setOnClickListener { v ->
                childClickListener?.onClick(view, node)
            }
        } else if (node.level != 1 && !value.isFile) {
            view = inflater.inflate(R.layout.item_rule_regulation2, null, false)
            (view.findViewById<View>(R.id.tv_name) as TextView).text = value.name
            arrowImage = view.findViewById<View>(R.id.iv_image) as ImageView?
            val rlIamge = view.findViewById<View>(R.id.rl_image_layout) as RelativeLayout
            rlIamge.setOnClickListener{
                childClickListener?.onClick(view,node)
            }

            rlIamge.setOnClickListener { v ->
                childClickListener?.onClick(view, node)
            }
        } else {
            view = inflater.inflate(R.layout.item_rule_regulation3, null, false)
            (view.findViewById<View>(R.id.tv_name) as TextView).text = value.name
        }

        return view
    }

    //旋转ImageView的角度
    override fun toggle(active: Boolean) {
        // Expanding turns the arrow to -90 degrees and collapsing turns it back to 0. Only folder
        // rows assign arrowImage, so while it is null nothing turns.
        if (arrowImage != null) arrowImage!!.rotation = if (active) -90f else 0f
    }

    interface OnChildClickListener {
        fun onClick(view: View?, node: TreeNode?)
    }

    fun setChildClickListener(childClickListener: OnChildClickListener): KnowledgeViewHolder {
        this.childClickListener = childClickListener
        return this
    }
}
