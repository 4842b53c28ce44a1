/*
 * Binds receivable records into rows that show a descending sequence number, the ticket and
 * receivable times, both amounts with a currency suffix, and a coloured status tag.
 */
package com.vellevex.project.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.vellevex.project.R
import com.vellevex.project.bean.ReceivableRsp

/**
 * 应收账款列表适配器
 */

class ReceivableAdapter : BaseQuickAdapter<ReceivableRsp.ReceivableDataBean.ReceivableBean, BaseViewHolder> {

    /**
     * Takes no initial list; rows come from data set on the adapter later.
     */
    constructor() : super(R.layout.item_receivable)

    /**
     * The sequence number is mData.size minus adapterPosition plus headerLayoutCount. With 5 items
     * and no header, the rows read 5 down to 1. With one header, the first item sits at
     * adapterPosition 1 and still gets 5 - 1 + 1 = 5, and the last gets 5 - 5 + 1 = 1.
     */
    override fun convert(helper: BaseViewHolder, item: ReceivableRsp.ReceivableDataBean.ReceivableBean) {
        // Numbered in reverse order, header rows not counted
        helper.setText(R.id.rtv_sort, (mData.size - helper.adapterPosition + headerLayoutCount).toString())
                .setText(R.id.tv_time, item.ticketTime)
                .setText(R.id.tv_amount, "${item.agreementMoney}元")
                .setText(R.id.tv_end_time, item.receivableTime)
                .setText(R.id.tv_end_amount, "${item.receivableMoney}元")


        // The colour is applied through the RoundTextView's delegate, not through the view's own
        // setBackgroundColor.
        val rtv = helper.getView<RoundTextView>(R.id.rtv_status)
        // Status codes 0 to 3 each set a colour and a label. Any other value clears both in this
        // bind.
        when (item.status) {
            0 -> {
                rtv.delegate.setBackgroundColor(mContext.resources.getColor(R.color.common_green))
                rtv.text = "正常办结"
            }
            1 -> {
                rtv.delegate.setBackgroundColor(mContext.resources.getColor(R.color.common_yellow))
                rtv.text = "差额办结"
            }
            2 -> {
                rtv.delegate.setBackgroundColor(mContext.resources.getColor(R.color.color_status_red))
                rtv.text = "作废"
            }
            3 -> {
                rtv.delegate.setBackgroundColor(mContext.resources.getColor(R.color.color_receivable_blue))
                rtv.text = "待回款"
            }
            else -> {
                rtv.delegate.setBackgroundColor(Color.TRANSPARENT)
                rtv.text = ""
            }
        }
    }
}
