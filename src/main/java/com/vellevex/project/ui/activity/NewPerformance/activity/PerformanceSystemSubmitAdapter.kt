/*
 * Binds each project row of a system-submit response to one list item, showing the project name
 * plus labelled responsible person, project headcount and system default submit count.
 */
package com.vellevex.project.ui.activity.NewPerformance.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.R
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceSystemSubmitRsp

class PerformanceSystemSubmitAdapter
    : BaseQuickAdapter<PerformanceSystemSubmitRsp.ListItem, BaseViewHolder>(R.layout.item_performance_system_submit_list) {
    // A null item still renders each prefix, followed by the literal text null from the string
    // template.
    override fun convert(holder: BaseViewHolder?, item: PerformanceSystemSubmitRsp.ListItem?) {
        holder?.setText(R.id.tv_project_name, item?.projectName)
                ?.setText(R.id.tv_name, "负责人：${item?.fzrName}")
                ?.setText(R.id.tv_total, "项目人数：${item?.projectAllCount}")
                ?.setText(R.id.tv_submit_count, "系统默认提交人数：${item?.defaultSubmitCount}")
    }
}
