/*
 * Binds ledger entries into list rows whose layout depends on the entry's view type, which the
 * multi-item base adapter reads from each item. The init block maps types 1 to 8 onto three
 * layouts, and convert branches on the same type numbers when a row is bound. Every branch fills
 * the four shared text fields. Type 5 also sets an acceptance label and background colour, and
 * type 7 also sets an audit result icon and text. Items reach the adapter through the base class's
 * data list, which the constructor starts as null.
 */
package com.vellevex.project.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundRelativeLayout
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.bean.ProjectLedgerListRsp

/**
 * 台账
 */
class LedgerListAdapter : BaseMultiItemQuickAdapter<ProjectLedgerListRsp.Content, BaseViewHolder>(null) {

    companion object {}

    /**
     * Types 1–4, 6 and 8 share the pangzhan layout, type 5 uses yanshou and type 7 uses shenhe.
     * Each layout must contain every view ID that the matching convert branch touches, such as
     * rl_type_image for type 5 and iv_state_image and tv_state_text for type 7.
     */
    init {
        addItemType(1, R.layout.item_ledger_list_pangzhan)
        addItemType(2, R.layout.item_ledger_list_pangzhan)
        addItemType(3, R.layout.item_ledger_list_pangzhan)
        addItemType(4, R.layout.item_ledger_list_pangzhan)
        addItemType(5, R.layout.item_ledger_list_yanshou)
        addItemType(6, R.layout.item_ledger_list_pangzhan)
        addItemType(7, R.layout.item_ledger_list_shenhe)
        addItemType(8, R.layout.item_ledger_list_pangzhan)
    }

    /**
     * Runs for each row as it is bound or rebound. There is no else branch, so a view type outside
     * 1–8 matches nothing and none of its views are set.
     */
    override fun convert(helper: BaseViewHolder, item: ProjectLedgerListRsp.Content) {
        when (helper.itemViewType) {
            1 -> {
                // categoryName and jobName are joined with no separator. startTime is rendered
                // through TimeUtils.formatTime using the shared date pattern, and the reporter
                // name gets the "上报人 " prefix.
                helper.setText(R.id.tv_name, item.categoryName +item.jobName)
                    .setText(R.id.tv_area_name, item.areaName)
                    .setText(R.id.tv_time, TimeUtils.formatTime(item.startTime, TimeUtils.datePattern()))
                    .setText(R.id.tv_report_name, "上报人 ${item.reportName}")
            }
            2 -> {
                helper.setText(R.id.tv_name, item.categoryName +item.jobName)
                    .setText(R.id.tv_area_name, item.areaName)
                    .setText(R.id.tv_time, TimeUtils.formatTime(item.startTime, TimeUtils.datePattern()))
                    .setText(R.id.tv_report_name, "上报人 ${item.reportName}")
            }
            3 -> {
                helper.setText(R.id.tv_name, item.categoryName +item.jobName)
                    .setText(R.id.tv_area_name, item.areaName)
                    .setText(R.id.tv_time, TimeUtils.formatTime(item.startTime, TimeUtils.datePattern()))
                    .setText(R.id.tv_report_name, "上报人 ${item.reportName}")
            }
            4 -> {
                helper.setText(R.id.tv_name, item.categoryName +item.jobName)
                    .setText(R.id.tv_area_name, item.areaName)
                    .setText(R.id.tv_time, TimeUtils.formatTime(item.startTime, TimeUtils.datePattern()))
                    .setText(R.id.tv_report_name, "上报人 ${item.reportName}")
            }
            5 -> {
                helper.setText(R.id.tv_name, item.categoryName +item.jobName)
                    .setText(R.id.tv_area_name, item.areaName)
                    .setText(R.id.tv_time, TimeUtils.formatTime(item.startTime, TimeUtils.datePattern()))
                    .setText(R.id.tv_report_name, "上报人 ${item.reportName}")
                    .setText(R.id.tv_type_text, item.acceptanceText)
                // This layout is the only one with the rounded container, so the lookup is only
                // valid in the type 5 branch.
                val typeImage = helper.getView<RoundRelativeLayout>(R.id.rl_type_image)
                // Only the exact string "1" gives yellow; any other value, including null, gives
                // light blue. Both branches set a colour, so a recycled row never keeps the
                // previous item's colour.
                if (item.acceptanceState == "1") {
                    typeImage.delegate.setBackgroundColor(mContext.resources.getColor(R.color.common_yellow))
                } else {
                    typeImage.delegate.setBackgroundColor(mContext.resources.getColor(R.color.common_blue_light))
                }
            }
            6 -> {
                helper.setText(R.id.tv_name, item.categoryName +item.jobName)
                    .setText(R.id.tv_area_name, item.areaName)
                    .setText(R.id.tv_time, TimeUtils.formatTime(item.startTime, TimeUtils.datePattern()))
                    .setText(R.id.tv_report_name, "上报人 ${item.reportName}")
            }
            7 -> {
                helper.setText(R.id.tv_name, item.categoryName +item.jobName)
                    .setText(R.id.tv_area_name, item.areaName)
                    .setText(R.id.tv_time, TimeUtils.formatTime(item.startTime, TimeUtils.datePattern()))
                    .setText(R.id.tv_report_name, "上报人 ${item.reportName}")
                // Only auditState "1" counts as passed; any other value, including null, shows the
                // failed icon and "未通过". Both branches set the icon and the text, so a recycled
                // row is fully overwritten.
                if (item.auditState == "1") {
                    // 审核通过
                    helper.setImageResource(R.id.iv_state_image, R.drawable.ic_question_success)
                        .setText(R.id.tv_state_text, "通过")
                } else {
                    // 审核不通过
                    helper.setImageResource(R.id.iv_state_image, R.drawable.ic_question_failed)
                        .setText(R.id.tv_state_text, "未通过")
                }
            }
            8 -> {
                helper.setText(R.id.tv_name, item.categoryName +item.jobName)
                    .setText(R.id.tv_area_name, item.areaName)
                    .setText(R.id.tv_time, TimeUtils.formatTime(item.startTime, TimeUtils.datePattern()))
                    .setText(R.id.tv_report_name, "上报人 ${item.reportName}")
            }
        }
    }
}
