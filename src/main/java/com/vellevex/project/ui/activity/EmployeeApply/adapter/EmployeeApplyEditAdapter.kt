/*
 * Binds each staffing line of an apply record to one item_employee_apply_edit row, showing its
 * position, post name, specialty, time and head count.
 */
package com.vellevex.project.ui.activity.EmployeeApply.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyDetailRsp

class EmployeeApplyEditAdapter : BaseQuickAdapter<EmployeeApplyDetailRsp.DetailItem, BaseViewHolder>(R.layout.item_employee_apply_edit, null) {


    override fun convert(helper: BaseViewHolder?, item: EmployeeApplyDetailRsp.DetailItem?) {
        // The stored index is zero-based, so index 0 shows as 1. A null item or index also shows
        // 1, and a null number shows 0.
        helper?.setText(R.id.tv_sort, ((item?.index ?: 0) + 1).toString())
                ?.setText(R.id.tv_post_name,item?.postName)
                ?.setText(R.id.tv_major,item?.specialty)
                ?.setText(R.id.tv_time,item?.time)
                ?.setText(R.id.tv_count,(item?.number ?: 0).toString())
    }


}
