/*
 * Binds each row of the year list to its quarter label and project count, reading both straight
 * from the content item.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.Oversee.bean.CompanyReviewListRsp

class CompanyReviewListAdapter : BaseQuickAdapter<CompanyReviewListRsp.ContentItem,BaseViewHolder>(R.layout.item_company_review_list,null){
    override fun convert(helper: BaseViewHolder?, item: CompanyReviewListRsp.ContentItem?) {
        // Only text is set here, because every row uses the same layout and style.
        helper?.setText(R.id.tv_quarter,item?.checkQuarterStr)
                ?.setText(R.id.tv_count,item?.projectCount)
    }

}
