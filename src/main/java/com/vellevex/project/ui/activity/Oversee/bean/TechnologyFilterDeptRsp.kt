/*
 * Turns the department response into filter choices in the same way as the category response: a
 * leading 全部 entry, then one ApprovalChoiceBean of deptName and deptId per item.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import com.vellevex.project.bean.ApprovalChoiceBean
import java.io.Serializable

data class TechnologyFilterDeptRsp(
        val data: List<ListItem>?// data节点
) : Serializable {
    /**
     * 筛选项列表，首项为“全部”；无数据时返回null
     */
    fun filterItems(): List<ApprovalChoiceBean>? = data?.takeIf { it.isNotEmpty() }?.let {
        val results = mutableListOf<ApprovalChoiceBean>()
        results.add(ApprovalChoiceBean("全部", ""))
        it.forEach {
            // Items keep their response order, and null names or ids pass through unchanged.
            results.add(ApprovalChoiceBean(it.deptName, it.deptId))
        }
        results
    }


    data class ListItem(
            var deptName: String?,// 部门名称
            var deptId: String?// 部门id
    ) : Serializable
}
