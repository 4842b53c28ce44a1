/*
 * Binds each feedback entry to a row of item_feedback_list. User name, time, description and
 * category text are set as given. The progress label's text and colour are both derived from
 * busStatus through FeedbackTool, so each status maps to its own label and colour.
 */
package com.vellevex.project.ui.activity.Feedback.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackListRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackTool

class FeedbackListAdapter : BaseQuickAdapter<FeedbackListRsp.ListItem, BaseViewHolder>(R.layout.item_feedback_list, null) {
    override fun convert(helper: BaseViewHolder?, item: FeedbackListRsp.ListItem?) {
        helper?.setText(R.id.tv_name, item?.userName)
                ?.setText(R.id.tv_time, item?.createTime)
                ?.setText(R.id.tv_content, item?.problemDes)
                ?.setText(R.id.tv_category, item?.problemTypeStr)
                ?.setText(R.id.tv_progress, FeedbackTool.progressText(item?.busStatus))
                ?.setTextColor(R.id.tv_progress, FeedbackTool.progressColor(item?.busStatus))

    }
}
