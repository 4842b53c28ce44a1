/*
 * Draws a single-selection list of MetaValueRsp names. The row at selectedPosition gets a white
 * background and black text, and every other row is transparent with grey text.
 */
package com.vellevex.project.ui.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.MetaValueRsp

class RelationCloudLeftAdapter : BaseQuickAdapter<MetaValueRsp,BaseViewHolder>(R.layout.item_relation_cloud_left,null) {

    /**
     * Starts at 0, so the first row is highlighted at first. Setting it refreshes all rows, which
     * clears the old highlight and draws the new one.
     */
    var selectedPosition = 0
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override fun convert(helper: BaseViewHolder, item: MetaValueRsp) {
        val view = helper.getView<TextView>(R.id.tv_name)
        view.text = item.name
        if (helper.adapterPosition == selectedPosition){
            view.setBackgroundColor(mContext.resources.getColor(R.color.white))
            view.setTextColor(mContext.resources.getColor(R.color.black))
        } else {
            view.setBackgroundColor(mContext.resources.getColor(R.color.transparent))
            view.setTextColor(mContext.resources.getColor(R.color.grey_500))
        }
    }
}
