/*
 * Fills ledger statistics rows with name, count, time and pass/fail numbers. An adapter-wide
 * statusType decides whether the time view and the pass layout are visible. setStatusType stores
 * that value and redraws every row.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.ProjectLedgerStatisticsRsp

class LedgerStatisicsAdapter : BaseQuickAdapter<ProjectLedgerStatisticsRsp, BaseViewHolder>(R.layout.item_ledger_statisics,null) {

    /**
     * Applies to all rows, not per item. Assigning it directly does not refresh rows already on
     * screen; setStatusType does.
     */
    @JvmField var statusType: String? = null  // 台账状态

    override fun convert(helper: BaseViewHolder, item: ProjectLedgerStatisticsRsp) {
        helper.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_count, item.count.toString())
            .setText(R.id.tv_time, item.time)
            .setText(R.id.tv_pass_num, item.pass.toString())
            .setText(R.id.tv_unpass_num, item.noPass.toString())

        // setGone(id, true) makes a view visible and false makes it gone. For "2" the time shows
        // and the pass layout is hidden; for "6" the pass layout shows and the time is hidden.
        // "4", null and any other value hide both.
        when (statusType) {
            "2" ->{
                helper.setGone(R.id.tv_time, true)
                    .setGone(R.id.ll_pass_layout, false)
            }
            "4" -> {
                helper.setGone(R.id.tv_time, false)
                    .setGone(R.id.ll_pass_layout, false)
            }
            "6" -> {
                helper.setGone(R.id.tv_time, false)
                    .setGone(R.id.ll_pass_layout, true)
            }
            else -> {
                helper.setGone(R.id.tv_time, false)
                    .setGone(R.id.ll_pass_layout, false)
            }
        }

    }

    fun setStatusType(statusType: String?) {
        this.statusType = statusType
        // A full refresh is needed because statusType changes the visibility of views in every
        // bound row.
        notifyDataSetChanged()
    }
}
