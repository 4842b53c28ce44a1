/*
 * Binds each ApprovalChoiceBean in the unit list to one item_material_report_unit row, showing
 * only its name in tv_name; a null item passes a null name.
 */
package com.vellevex.project.ui.activity.MaterialReport.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean

class MaterialReportUnitAdapter :
        BaseQuickAdapter<ApprovalChoiceBean, BaseViewHolder>(R.layout.item_material_report_unit, null) {

    override fun convert(helper: BaseViewHolder?, item: ApprovalChoiceBean?) {
        helper?.run {
            setText(R.id.tv_name, item?.name)
        }
    }
}
