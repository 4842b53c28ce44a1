/*
 * Binds each material report row. Sample number, inspection unit, report date and application site
 * go straight into their text views, and the category caption is chosen from the item's type code.
 */
package com.vellevex.project.ui.activity.MaterialReport.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportListRsp

class MaterialReportListAdapter : BaseQuickAdapter<MaterialReportListRsp.ListItem, BaseViewHolder>(R.layout.item_material_report_list, null) {

    override fun convert(helper: BaseViewHolder?, item: MaterialReportListRsp.ListItem?) {
        helper
            ?.setText(R.id.tv_report_id, item?.sampleNo)
            ?.setText(R.id.tv_report_unit, item?.inspectionUnit)
            ?.setText(R.id.tv_report_date, item?.reportDate)
            ?.setText(R.id.tv_category_value, item?.applicationSite)
        // Each of the codes "k202" to "k205" picks its own caption. Any other or null type falls
        // back to the "k202" caption, so an unknown type is labelled as a concrete type.
        val title = when (item?.type ) {
            "k202" -> { "混凝土类型："}
            "k203" -> { "砂浆种类："}
            "k204" -> { "使用部位："}
            "k205" -> { "连接方式："}
            else -> {"混凝土类型："}
        }
        helper?.setText(R.id.tv_category_title, title)
    }

}
