/*
 * Binds each report item to an item_used_report_list row, showing only its pushMonth in tv_month.
 * The data starts null and is filled by the activity through setNewData.
 */
package com.vellevex.project.ui.activity.UsedReport.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.UsedReport.bean.UsedReportListRsp

class UsedReportListAdapter :
    BaseQuickAdapter<UsedReportListRsp.ListItem, BaseViewHolder>(
        R.layout.item_used_report_list,
        null
    ) {
    override fun convert(helper: BaseViewHolder?, item: UsedReportListRsp.ListItem?) {
        helper?.setText(R.id.tv_month, item?.pushMonth)
    }
}
