/*
 * Renders one row of an expandable tree for each node. createNodeView inflates the row, fills four
 * text columns from the node's HumanNowTreeBean and indents the first column by depth. It also
 * wires arrow and row clicks to a listener set through the chainable setChildClickListener. Rows
 * whose bean has isVisible true get a visible, clickable arrow and bold first text; other rows get
 * a hidden arrow and normal weight. toggle then turns the arrow kept from the most recent
 * createNodeView call.
 */
package com.vellevex.project.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vellevex.project.R
import com.unnamed.b.atv.model.TreeNode

/**
 * 功能描述：树形结构
 */
class HumanNowTreeAdapter(context: Context) : TreeNode.BaseNodeViewHolder<HumanNowTreeAdapter.HumanNowTreeBean?>(context) {
    private var arrowImage: ImageView? = null
    private var childClickListener: OnChildClickListener? = null
    override fun createNodeView(node: TreeNode?, value: HumanNowTreeBean?): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_human_now, null, false)
        (view.findViewById<View>(R.id.tv_text1) as TextView).text = value?.text1
        (view.findViewById<View>(R.id.tv_text2) as TextView).text = value?.text2
        (view.findViewById<View>(R.id.tv_text3) as TextView).text = value?.text3
        (view.findViewById<View>(R.id.tv_text4) as TextView).text = value?.text4
        val textView = view.findViewById<View>(R.id.tv_text1) as TextView
        val params = textView.layoutParams as LinearLayout.LayoutParams
        // Level 1 gets no margin, and each deeper level adds indent, so a level 3 node gets (3 -
        // 1) * 30 = 60. A null node or value throws here.
        params.leftMargin = (node?.level!! - 1) * value?.indent!!
        // The width is reduced by the margin just set, for example by 60 at level 3.
        params.width -= params.leftMargin
        textView.layoutParams = params
        arrowImage = view.findViewById<View>(R.id.iv_image) as ImageView
        if (value != null && value.isVisible) {
            // The arrow forwards to onImageClick and the whole row forwards to onItemClick. With
            // no listener set, clicks do nothing.
            arrowImage!!.setOnClickListener {
                childClickListener?.onImageClick(view, node)
            }

            //加粗
            setFakeBold(textView, true)
        } else {
            setFakeBold(textView, false)
        }
        // INVISIBLE rather than GONE keeps the arrow's space in the layout.
        arrowImage!!.visibility = if (value?.isVisible!!) View.VISIBLE else View.INVISIBLE
        view.setOnClickListener {
            childClickListener?.onItemClick(view, node)
        }

        return view
    }

    fun setFakeBold(tv: TextView, isBold: Boolean) {
        val paint = tv.paint
        paint.isFakeBoldText = isBold
    }

    //旋转ImageView的角度
    override fun toggle(active: Boolean) {
        // Expanding turns the arrow to 90 degrees, and collapsing turns it to -90.
        if (arrowImage != null) arrowImage!!.rotation = if (active) 90f else -90f
    }

    fun setChildClickListener(childClickListener: OnChildClickListener): HumanNowTreeAdapter {
        this.childClickListener = childClickListener
        return this
    }

    class HumanNowTreeBean {
        var text1: String? = ""
        var text2: String? = ""
        var text3: String? = ""
        var text4: String? = ""
        var isVisible = true    //是否有下级节点
        val indent = 30         //下级节点缩进不同的距离
        var text5: String? = ""

    }

    interface OnChildClickListener {
        fun onItemClick(view: View?, node: TreeNode?)
        fun onImageClick(view: View?, node: TreeNode?)
    }
}
