/*
 * Binds each approval workflow type to a rounded text chip whose colors follow the item's isCheck
 * flag. Whatever toggles that flag must refresh the adapter for the chip colors to change.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalTypeRsp

class ApprovalQuerysAdapter : BaseQuickAdapter<ApprovalTypeRsp.WorkFlowType, BaseViewHolder>(R.layout.item_project_query, null) {

    override fun convert(helper: BaseViewHolder, item: ApprovalTypeRsp.WorkFlowType) {
        helper.setText(R.id.flow_text, item.text)
        val mTextView = helper.getView<RoundTextView>(R.id.flow_text)
        // Checked chips get white text on red, and unchecked ones get dark text on the category
        // background. Both branches set both colors so a recycled chip never keeps the colors of
        // its previous item.
        if (item.isCheck) {
            mTextView.setTextColor(mContext.resources.getColor(R.color.white))
            mTextView.delegate.setBackgroundColor(mContext.resources.getColor(R.color.common_red))
        } else {
            mTextView.setTextColor(mContext.resources.getColor(R.color.text_light_dark))
            mTextView.delegate.setBackgroundColor(mContext.resources.getColor(R.color.colorCategoryItem))
        }

    }
}
