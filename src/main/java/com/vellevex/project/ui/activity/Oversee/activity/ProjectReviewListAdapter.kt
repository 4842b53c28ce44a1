/*
 * Binds each review record into a row showing its quarter, project type, organisation, score and
 * remark, and shows a clickable delete icon only for records that allow deletion.
 */
package com.vellevex.project.ui.activity.Oversee.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.Oversee.bean.ProjectReviewListRsp

class ProjectReviewListAdapter: BaseQuickAdapter<ProjectReviewListRsp.ListItem, BaseViewHolder>(R.layout.item_project_review_list,null) {
    override fun convert(helper: BaseViewHolder?, item: ProjectReviewListRsp.ListItem?) {
        helper?.setText(R.id.tv_quarter,item?.checkQuarterStr)
            ?.setText(R.id.tv_category,item?.projectTypeStr)
            ?.setText(R.id.tv_dept,item?.orgName)
            ?.setText(R.id.tv_score,if (item?.score == null)"" else item.score!!.toDouble().toString())
            ?.setText(R.id.tv_remark,item?.remark)

        if(item!=null&& item.canDelete){
            helper?.setVisible(R.id.iv_delete,true)
            // Registering the icon as a child click view sends its taps to the adapter's
            // item-child click listener.
            helper?.addOnClickListener(R.id.iv_delete)
        } else {
            // Rows are recycled, so the icon must be hidden explicitly here, or a row could keep a
            // delete icon from an earlier record.
            helper?.setVisible(R.id.iv_delete,false)
        }
    }

}
