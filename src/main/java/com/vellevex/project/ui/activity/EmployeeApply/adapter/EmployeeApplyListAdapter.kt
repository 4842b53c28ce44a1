/*
 * Binds each apply list entry to a row showing its day, count and project name, and hides the
 * project name on total rows.
 */
package com.vellevex.project.ui.activity.EmployeeApply.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyListRsp

class EmployeeApplyListAdapter : BaseQuickAdapter<EmployeeApplyListRsp.ListItem, BaseViewHolder>(R.layout.item_employee_apply_list, null) {


    override fun convert(helper: BaseViewHolder?, item: EmployeeApplyListRsp.ListItem?) {
        helper?.setText(R.id.tv_month, item?.day)
                ?.setText(R.id.tv_count, item?.number?.toString())
                ?.setText(R.id.tv_project_name, item?.projectName)
        // isTotal defaults to false, so only entries explicitly flagged as totals lose their
        // project name.
        if (item?.isTotal == true) {
            helper?.setGone(R.id.tv_project_name,true)
        }
    }

}
