/*
 * Binds each roster entry to a row. Clicks on tv_edit go to the adapter's child-click listener,
 * and the inner layout lists the entry's visible invoices as title/value lines.
 */
package com.vellevex.project.ui.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.RosterListRsp

class RosterChoiceAdapter : BaseQuickAdapter<RosterListRsp.CommentBean,BaseViewHolder>(R.layout.item_roster_choice) {
    override fun convert(helper: BaseViewHolder, item: RosterListRsp.CommentBean) {
        helper.addOnClickListener(R.id.tv_edit)
        val linearLayout = helper.getView<LinearLayout>(R.id.ll_layout)
        // Rows are recycled, so the child views from an earlier binding are removed first;
        // otherwise lines would stack up.
        linearLayout.removeAllViews()
        if (item.invoices != null) {
            for (i in item.invoices?.indices!!) {
                if (item.invoices!![i].visible) {
                    val inflate = mLayoutInflater.inflate(R.layout.item_child_roster_choice,null)
                    val view = inflate.findViewById<View>(R.id.tv_title) as TextView
                    // Each line reads "displayName:  value" across its two text views. Invoices
                    // whose visible is false get no line.
                    view.text = item.invoices!![i].displayName+":  "

                    val textView = inflate.findViewById<View>(R.id.tv_content) as TextView
                    textView.text = item.invoices!![i].value

                    linearLayout.addView(inflate)
                }

            }
        }

    }
}
