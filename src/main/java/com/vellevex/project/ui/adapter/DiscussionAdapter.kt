/*
 * Supplies ApprovalWidgetRsp comment items to item_discussion rows; convert leaves each row's
 * views as the layout sets them.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalWidgetRsp

class DiscussionAdapter : BaseQuickAdapter<ApprovalWidgetRsp.Field.Comment, BaseViewHolder>(R.layout.item_discussion) {
    override fun convert(helper: BaseViewHolder, item: ApprovalWidgetRsp.Field.Comment) {

    }


}
