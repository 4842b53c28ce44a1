/*
 * Binds problem-statistics chips as rounded text views, mapping each item's type code to a fixed
 * label and choosing colours from its isCheck flag. A checked chip gets a background colour
 * specific to its category and white text. An unchecked chip uses the shared colorCategoryItem
 * background and text_light_dark text, so categories differ in colour only when selected.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.vellevex.project.R
import com.vellevex.project.bean.ProblemChatStatisticsRsp

class ProblemChatAdapter : BaseQuickAdapter<ProblemChatStatisticsRsp, BaseViewHolder>(R.layout.item_problem_chat, null) {
    override fun convert(helper: BaseViewHolder, item: ProblemChatStatisticsRsp) {
        val roundTextView = helper.getView<RoundTextView>(R.id.flow_text)
        val mRoundViewDelegate = roundTextView.delegate
        mRoundViewDelegate.setCornerRadius(4)
        // Codes are matched exactly and case-sensitively, so lowercase "all" sits beside the
        // upper-case codes; any other type sets neither label nor background.
        when (item.type) {
            "WMSG" -> {
                roundTextView.text = "文明施工问题"
                roundTextView.delegate.setBackgroundColor(mContext.resources.getColor(if (item.isCheck) R.color.color_WMSG else R.color.colorCategoryItem))
            }
            "all" -> {
                roundTextView.text = "问题总数"
                roundTextView.delegate.setBackgroundColor(mContext.resources.getColor(if (item.isCheck) R.color.consultDept_color else R.color.colorCategoryItem))
            }
            "ZL" -> {
                roundTextView.text = "质量问题"
                roundTextView.delegate.setBackgroundColor(mContext.resources.getColor(if (item.isCheck) R.color.common_blue_dark else R.color.colorCategoryItem))
            }
            "QT" -> {
                roundTextView.text = "其它问题"
                roundTextView.delegate.setBackgroundColor(mContext.resources.getColor(if (item.isCheck) R.color.common_blue_light else R.color.colorCategoryItem))
            }
            "JD" -> {
                roundTextView.text = "进度问题"
                roundTextView.delegate.setBackgroundColor(mContext.resources.getColor(if (item.isCheck) R.color.common_yellow else R.color.colorCategoryItem))
            }
            "AQ" -> {
                roundTextView.text = "安全问题"
                roundTextView.delegate.setBackgroundColor(mContext.resources.getColor(if (item.isCheck) R.color.color_strategy_red else R.color.colorCategoryItem))
            }
        }
        // The text colour is applied for every type, including types that no branch matched.
        roundTextView.setTextColor(mContext.resources.getColor(if (item.isCheck) R.color.white else R.color.text_light_dark))
    }

}
