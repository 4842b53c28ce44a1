/*
 * Binds each interview entry to a list row: name, station text and modified time, then a bordered
 * state label whose text and colour come from applyState. Plan entries, marked by isPlan, hide
 * that label and show the notifier block. They also replace the station and time with station and
 * orderTime, and show whether the notice was pushed. Because rows are recycled, every bind resets
 * the label and the block's visibility before deciding what to show.
 */
package com.vellevex.project.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.vellevex.project.R
import com.vellevex.project.bean.InterviewListRsp

class InterviewListAdapter : BaseQuickAdapter<InterviewListRsp.InterviewListBean, BaseViewHolder>(R.layout.item_interview_list) {

    override fun convert(helper: BaseViewHolder?, item: InterviewListRsp.InterviewListBean?) {
        helper?.setText(R.id.tv_interview_name, item?.name)
            ?.setText(R.id.tv_interview_job, item?.stationStr)
            ?.setText(R.id.tv_interview_time, item?.modifiedTime)

        var tvState: RoundTextView? = helper?.getView<RoundTextView>(R.id.tv_interview_state)
        // The RoundTextView delegate draws the label's border, so the stroke colour is set on the
        // delegate rather than on the view.
        val helperImpl = tvState?.delegate
        // A null or empty applyState leaves the state label empty with no stroke.
        // Codes outside 0 to 3 do the same.
        tvState?.text = ""
        helperImpl?.setStrokeColor(Color.TRANSPARENT)
        if (!TextUtils.isEmpty(item?.applyState)) {
            when (item?.applyState) {
                "0" -> {
                    tvState?.text = "待面试"
                    tvState?.setTextColor(mContext.getResources().getColor(R.color.color_status_red))
                    helperImpl?.setStrokeColor(mContext.getResources().getColor(R.color.color_status_red))
                }
                "1" -> {
                    tvState?.text = "已面试"
                    tvState?.setTextColor(mContext.getResources().getColor(R.color.common_green))
                    helperImpl?.setStrokeColor(mContext.getResources().getColor(R.color.common_green))
                }"2" -> {
                tvState?.text = "业务部门已面试"
                tvState?.setTextColor(mContext.getResources().getColor(R.color.color_strategy_blue))
                helperImpl?.setStrokeColor(mContext.getResources().getColor(R.color.color_strategy_blue))
            }"3" -> {
                tvState?.text = "资源保障部已面试"
                tvState?.setTextColor(mContext.getResources().getColor(R.color.color_strategy_blue))
                helperImpl?.setStrokeColor(mContext.getResources().getColor(R.color.color_strategy_blue))
            }
                else-> {

                }
            }
        }

        if (item != null && item.isPlan) {
            tvState?.setVisibility(View.GONE)
            // For plan entries, the job and time set at the top are overwritten with station and
            // orderTime.
            helper?.setGone(R.id.ll_notifier, true)
                ?.setText(R.id.tv_interview_job, item.station)
                ?.setText(R.id.tv_interview_time, item.orderTime)
            // A null adviceState leaves tv_notifier as it was. A value of 1 shows 已推送, and any
            // other value, such as 0, shows 未推送.
            item.adviceState?.let {
                helper?.setText(R.id.tv_notifier, if (item.adviceState == 1) "已推送" else "未推送")
            }
        } else {
            // Restoring visibility here matters because a recycled row may last have shown a plan
            // entry.
            tvState?.setVisibility(View.VISIBLE)
            helper?.setGone(R.id.ll_notifier, false)
        }
    }
}
