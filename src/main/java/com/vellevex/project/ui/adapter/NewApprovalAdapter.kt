/*
 * Renders each workflow entry as a tile with its display name and an icon loaded from its URL.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalListRsp
import com.vellevex.project.utils.ShowImageUtils

class NewApprovalAdapter : BaseQuickAdapter<ApprovalListRsp.WorkFlowInfo, BaseViewHolder>(R.layout.item_console) {

    override fun convert(helper: BaseViewHolder, item: ApprovalListRsp.WorkFlowInfo) {
        helper.setText(R.id.mWorkTypeTv, item.displayName)
        // A null icoUrl is passed as an empty string, and ic_purchase is the error image given to
        // the loader.
        ShowImageUtils.loadImageWithError(mContext, helper.getView(R.id.mWorkTypeIv), item.icoUrl ?: "", R.drawable.ic_purchase)
    }


}
