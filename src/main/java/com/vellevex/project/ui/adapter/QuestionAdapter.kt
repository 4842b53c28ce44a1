/*
 * Binds question list rows: a coloured category badge chosen from a short type code, the area, a
 * formatted reporter line, the creation time, and a state icon with its label. The two when blocks
 * are independent, and each sets its views fully in every branch, so recycled rows carry nothing
 * over.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.utils.TimeUtils
import com.vellevex.base.widgets.rcview.RCRelativeLayout
import com.vellevex.project.R
import com.vellevex.project.bean.QuestionListRsp

class QuestionAdapter : BaseQuickAdapter<QuestionListRsp.Content, BaseViewHolder>(R.layout.item_question_layout, null) {

    override fun convert(helper: BaseViewHolder, item: QuestionListRsp.Content) {

        // categoryType is compared exactly against five codes: ZL, AQ, JD, QT and WMSG. Because
        // the literal sits on the left, a null code fails every test and, like "zl" or any other
        // code, gets the grey fallback badge.
        when {
            "ZL" == item.categoryType -> {
                helper.setText(R.id.mTypeTv, "质量")
                helper.getView<RCRelativeLayout>(R.id.mTypeBgRCRL).setBackgroundColor(mContext.resources.getColor(R.color.common_blue_dark))
            }
            "AQ" == item.categoryType -> {
                helper.setText(R.id.mTypeTv, "安全")
                helper.getView<RCRelativeLayout>(R.id.mTypeBgRCRL).setBackgroundColor(mContext.resources.getColor(R.color.common_red))
            }
            "JD" == item.categoryType -> {
                helper.setText(R.id.mTypeTv, "进度")
                helper.getView<RCRelativeLayout>(R.id.mTypeBgRCRL).setBackgroundColor(mContext.resources.getColor(R.color.common_yellow_dark))
            }
            "QT" == item.categoryType -> {
                helper.setText(R.id.mTypeTv, "其它")
                helper.getView<RCRelativeLayout>(R.id.mTypeBgRCRL).setBackgroundColor(mContext.resources.getColor(R.color.common_blue_light))
            }
            "WMSG" == item.categoryType -> {
                helper.setText(R.id.mTypeTv, "文明施工")
                helper.getView<RCRelativeLayout>(R.id.mTypeBgRCRL).setBackgroundColor(mContext.resources.getColor(R.color.color_WMSG))
            }
            else -> {
                helper.setText(R.id.mTypeTv, "未知")
                helper.getView<RCRelativeLayout>(R.id.mTypeBgRCRL).setBackgroundColor(mContext.resources.getColor(R.color.grey_400))
            }
        }
        helper.setText(R.id.mAreaTv, item.areaName)
        helper.setText(R.id.mReporterTv, String.format(mContext.resources.getString(R.string.str_reportperson), item.reportName))
        // The time comes from createTime, formatted with the shared date pattern.
        helper.setText(R.id.mTimeTv, TimeUtils.formatTime(item.createTime, TimeUtils.getDatePattern()))
        val stateIcon: Int
        // Only the leading character of state counts, checked in the order 4, 3, 1, 2. For
        // example, "30" gives ic_question_failed, and an unmatched or null state reuses
        // ic_question_doing with the fallback label.
        when {
            item.state?.startsWith("4") == true -> {
                stateIcon = R.drawable.ic_question_success
                helper.setText(R.id.mStateTv, "合格")
            }
            item.state?.startsWith("3") == true -> {
                stateIcon = R.drawable.ic_question_failed
                helper.setText(R.id.mStateTv, "不合格")
            }
            item.state?.startsWith("1") == true -> {
                stateIcon = R.drawable.ic_question_doing
                helper.setText(R.id.mStateTv, "整改中")
            }
            item.state?.startsWith("2") == true -> {
                stateIcon = R.drawable.ic_question_redo
                helper.setText(R.id.mStateTv, "继续整改")
            }
            else -> {
                stateIcon = R.drawable.ic_question_doing
                helper.setText(R.id.mStateTv, "未知")
            }
        }
        // The icon is set once after the when, which assigns stateIcon in every branch.
        helper.setImageResource(R.id.mStateIv, stateIcon)
    }
}
