/*
 * Expands each item's comma-separated displayNames and values into one text line per pair inside
 * the row's layout, pairing the entries by index.
 */
package com.vellevex.project.ui.adapter

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.DealPeopleRsp

class SelectDealPeopleAdapter : BaseQuickAdapter<DealPeopleRsp.Commentt,BaseViewHolder>(R.layout.item_select_deal_people) {

    override fun convert(helper: BaseViewHolder, item: DealPeopleRsp.Commentt) {
        val linearLayout = helper.getView<LinearLayout>(R.id.ll_layout)
        // The layout is cleared before the early return, so a recycled row whose names or values
        // are empty shows nothing instead of stale lines.
        linearLayout.removeAllViews()
        if (TextUtils.isEmpty(item.displayNames)|| TextUtils.isEmpty(item.values)) return
        val displayNames = item.displayNames?.split(",")
        val valuess = item.values?.split(",")
        if (displayNames != null) {
            if (valuess != null) {
                for (i in displayNames.indices) {
                    val inflate =
                        mLayoutInflater.inflate(R.layout.item_child_deal_people, null)
                    val textView = inflate.findViewById<TextView>(R.id.tv_name)
                    // Example: displayNames "A,B" and values "1,2" give the lines "A   1" and "B
                    // 2". The number of lines follows the count of displayNames.
                    textView.text = "${displayNames[i]}   ${valuess[i]}"
                    linearLayout.addView(inflate)
                }
            }
        }
    }
}
