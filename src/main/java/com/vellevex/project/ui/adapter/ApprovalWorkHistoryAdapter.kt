/*
 * Renders an approval history timeline in which each entry shows the step and participant, finish
 * time, optional opinion, and status text. The status color and icon are chosen from the entry's
 * back code. A divider line joins each entry to the next one.
 */
package com.vellevex.project.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalWidgetRsp

class ApprovalWorkHistoryAdapter : BaseQuickAdapter<ApprovalWidgetRsp.WorkHistory, BaseViewHolder>(R.layout.item_discussion) {
    override fun convert(helper: BaseViewHolder, item: ApprovalWidgetRsp.WorkHistory) {
        helper.setText(R.id.tv_name, item.activeName + ":" + item.participant)
                .setText(R.id.tv_time, item.finishTime)
                .setText(R.id.tv_content, item.approvalOpinion)
                .setGone(R.id.tv_content, !TextUtils.isEmpty(item.approvalOpinion))
                .setText(R.id.tv_status, item.flowStatue)
                .setGone(R.id.v_line, (helper.adapterPosition != data.size - 1))
        // "0" gives green with a hook, "1" red with a cross, and "2" grey with a hint icon. Any
        // other value leaves the color and icon from whatever item the recycled view showed
        // before.
        when (item.isBack) {
            "0" -> helper.setTextColor(R.id.tv_status, mContext.resources.getColor(R.color.common_green)).
                    setImageResource(R.id.iv_image, R.drawable.ic_discussion_hook)
            "1" -> helper.setTextColor(R.id.tv_status, mContext.resources.getColor(R.color.color_strategy_red)).
                    setImageResource(R.id.iv_image, R.drawable.ic_discussion_cross)
            "2" -> helper.setTextColor(R.id.tv_status, mContext.resources.getColor(R.color.text_light_dark)).
                    setImageResource(R.id.iv_image, R.drawable.ic_discussion_hint)
        }
    }
}
