/*
 * Turns the project-category response into filter choices: each ListItem becomes an
 * ApprovalChoiceBean of dataName and dataValue, preceded by one 全部 entry, and the overload can
 * strip that entry again.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import com.vellevex.project.bean.ApprovalChoiceBean
import java.io.Serializable

data class TechnologyFilterCategoryRsp(
        val data: List<ListItem>?// data节点
) : Serializable {
    /**
     * 筛选项列表，首项为“全部”；无数据时返回null
     */
    fun filterItems(): List<ApprovalChoiceBean>? = data?.takeIf { it.isNotEmpty() }?.let {
        val results = mutableListOf<ApprovalChoiceBean>()
        // This entry always sits at index 0, so filterItems(false) removes it with drop(1); null
        // or empty data still gives null from both overloads.
        results.add(ApprovalChoiceBean("全部", ""))
        it.forEach {
            results.add(ApprovalChoiceBean(it.dataName, it.dataValue))
        }
        results
    }

    /**
     * The same list; with putAllBean false it goes without the leading 全部
     */
    fun filterItems(putAllBean: Boolean): List<ApprovalChoiceBean>? =
            if (putAllBean) filterItems() else filterItems()?.drop(1)


    data class ListItem(
            var dataName: String?,// 类型名称
            var dataValue: String?// 项目类型
    ) : Serializable
}
