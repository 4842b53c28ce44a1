/*
 * Models the serializable personal KPI detail response and flattens it into display rows of
 * PersonalHistoryBean. KPIDetailData holds project scores, basic items and add-or-deduct items as
 * nullable lists of strings. listItems walks these lists in that fixed order. It emits selectable
 * project rows first, then a header, the total, the base score and one row per basic item, then
 * the add-or-deduct total and its items. A null or empty section adds no rows.
 */
package com.vellevex.project.bean

import android.text.TextUtils
import com.vellevex.project.ui.adapter.PersonalHistoryRVAdapter.PersonalHistoryBean
import java.io.Serializable

/**
 * 个人绩效 - 查看绩效详情
 */
data class PersonalKPIDetailRsp(
        val data: KPIDetailData?
): Serializable {

    data class KPIDetailData(
            val items: List<KPIDetailItem>? = null,
            val time: String? = "",
            val projectScore: List<ProjectScoreItem>? = null,
            val basicItems: List<KPIDetailItem>? = null,
            val addOrDecuctItems: List<KPIDetailItem>? = null,
            val allGet: String? = "",
            val basicGet: String? = "",
            val basicScore: String? = "",
            val aodScore: String? = "",
            val aodGet: String? = ""
    ): Serializable {
        data class KPIDetailItem(
                val evaluationValue: String? = "",
                val weight: String? = "",
                val score: String? = ""
        ): Serializable

        data class ProjectScoreItem(
                val projectName: String? = "",
                val projectScore: String? = "",
                val projectId: String? = "",
                val projectCycle: String? = ""
        ): Serializable

        /**
         * 转成 List<PersonalHistoryBean>
         */
        fun listItems(projectId: String?): List<PersonalHistoryBean> {
            // Colors are looked up once here and reused for every row built below.
            val list = ArrayList<PersonalHistoryBean>()
            val red = PersonalHistoryBean.getRedColor()
            val grey = PersonalHistoryBean.getGreyColor()
            val white = PersonalHistoryBean.getWhiteColor()
            val textColor1 = PersonalHistoryBean.getTextBlackColor()
            val textColor2 = PersonalHistoryBean.getTextRedColor()

            // 项目列表，按 projectId 标记选中项
            projectScore?.let {
                if (it.isNotEmpty()) {
                    var isSelected = false
                    for(c in it) {
                        // Kotlin's nullable equals means a null projectId argument matches a
                        // project whose own id is also null.
                        val isThis = c.projectId.equals(projectId) // 没有匹配的projectId时，默认选中最后一项
                        // isSelected only ever turns true and records whether any row matched;
                        // several rows can be marked selected if ids repeat.
                        if(isThis) {
                            isSelected = isThis
                        }
                        list.add(PersonalHistoryBean.createSelectable(
                                c.projectName.let {
                                    var name = it
                                    // The cycle is appended in brackets, e.g. name A with cycle Q1
                                    // becomes A【Q1】; an empty or null cycle leaves the name as it
                                    // is.
                                    if (!TextUtils.isEmpty(c.projectCycle)) {
                                        name += "【" + c.projectCycle + "】"
                                    }
                                    name
                                },
                                null,
                                c.projectScore,
                                isThis,
                                c.projectId))
                    }
                    // At this point the list holds only project rows, so last() is the final
                    // project.
                    if (!isSelected && list.isNotEmpty()) {
                        list.last().selectd = true
                    }
                }
            }

            // 基本项
            basicItems?.let {
                if (it.isNotEmpty()) {
                    // Column header row for the basic section, drawn with the red color.
                    list.add(PersonalHistoryBean.create("取值项目", "权值", "得分", textColor1, red))
                    list.add(PersonalHistoryBean.create("综合得分", null, allGet, textColor2, grey))
                    // The base score row puts basicScore in the weight column and basicGet in the
                    // score column.
                    list.add(PersonalHistoryBean.create("基础分", basicScore, basicGet, textColor2, white))
                    it.forEach {
                        list.add(PersonalHistoryBean.createFull(it.evaluationValue, it.weight, it.score, textColor2, textColor1, false, true, grey))
                    }
                }
            }

            // 加减项
            addOrDecuctItems?.let {
                if (it.isNotEmpty()) {
                    // Add-or-deduct rows carry no weight, so the middle column is null both here
                    // and for each item below.
                    list.add(PersonalHistoryBean.create("加扣分项", null, aodGet, textColor2, white))
                    it.forEach {
                        list.add(PersonalHistoryBean.createFull(it.evaluationValue, null, it.score, textColor2, textColor1, false, true, grey))
                    }
                }
            }
            return list
        }
    }
}
