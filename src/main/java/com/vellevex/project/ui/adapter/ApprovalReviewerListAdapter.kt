/*
 * Shows each reviewer chosen for an approval flow as one row holding the name returned by the user
 * bean's name().
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.ConfirmFlowRspBean

class ApprovalReviewerListAdapter : BaseQuickAdapter<ConfirmFlowRspBean.SelectUser, BaseViewHolder>(R.layout.item_approvel_reviewer_list, null) {

    override fun convert(holder: BaseViewHolder?, item: ConfirmFlowRspBean.SelectUser?) {
        holder?.setText(R.id.mNameTv, item?.name())
    }
}
