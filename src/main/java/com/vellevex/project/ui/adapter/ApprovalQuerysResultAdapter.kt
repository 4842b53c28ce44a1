/*
 * Lists approval records, showing the work type, applicant, a status and the launch time for each.
 * A single mode flag decides which of the item's two status fields each row shows.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.MyApprovalListRsp

class ApprovalQuerysResultAdapter : BaseQuickAdapter<MyApprovalListRsp.WorkFlowToDo, BaseViewHolder>(R.layout.item_approval_querys_result, null) {
    /**
     * 为 true 时 tv_status 显示 status，否则显示 approvalStatue
     */
    private var statusMode = false
    override fun convert(helper: BaseViewHolder, item: MyApprovalListRsp.WorkFlowToDo) {
        helper.setText(R.id.tv_name, item.workType)
                .setText(R.id.tv_apply, item.applicant)
                .setText(R.id.tv_status, if (statusMode) item.status else item.approvalStatue)
                .setText(R.id.tv_time, item.workLaunchTime)
    }

    /**
     * Changing the mode does not refresh anything itself; call a data refresh afterwards for
     * visible rows to switch fields.
     */
    fun setStatusMode(statusMode: Boolean) {
        this.statusMode = statusMode
    }
}
