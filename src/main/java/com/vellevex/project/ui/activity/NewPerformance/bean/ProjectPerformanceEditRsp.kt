/*
 * Turns a performance-evaluation response into list rows for ProjectPerformanceOtherAdapter and
 * into work-diary links. RootData holds the three parts of the response and derives everything
 * from them. adjustItems gives the single secondary score row from sybCheckObj and the user's own
 * syb score. otherPerformanceList gives one row per item of userSecondPerformanceList. diaryItem
 * fills in the link of each diary entry. checkState from PerformanceOtherInfo decides which set of
 * rows can be edited: the single row when it is 2, the item rows when it is 1.
 */
package com.vellevex.project.ui.activity.NewPerformance.bean

import com.vellevex.project.ui.activity.NewPerformance.activity.ProjectPerformanceOtherAdapter
import java.io.Serializable

/**
 * 绩效评估-二次评分的相关bean
 **/
data class ProjectPerformanceEditRsp(
    val data: RootData?
) : Serializable {

    data class RootData(
        val userPerformance: UserPerformance?,
        val performanceOtherInfo: PerformanceOtherInfo?,
        val userSecondPerformanceList: List<PerformanceOtherItem>?
    ) : Serializable {
        /**
         * Always returns a list of exactly one row, even when performanceOtherInfo or
         * userPerformance is null; the row's fields are then simply null.
         */
        fun adjustItems(): List<ProjectPerformanceOtherAdapter.ListItem> {
            val tmp = arrayListOf<ProjectPerformanceOtherAdapter.ListItem>()
            val bean = ProjectPerformanceOtherAdapter.ListItem()
            bean.title = performanceOtherInfo?.sybCheckObj?.workContent
            bean.id = performanceOtherInfo?.sybCheckObj?.id
            // A null checkState counts as 0, so the row stays read-only unless the state is
            // exactly 2.
            bean.editable = (performanceOtherInfo?.checkState ?: 0) == 2
            bean.remark = userPerformance?.sybRemark
            bean.maxScore = performanceOtherInfo?.sybCheckObj?.maxScore
            bean.minScore = performanceOtherInfo?.sybCheckObj?.minScore
            bean.score = userPerformance?.sybScore
            bean.showExplain = false
            bean.remarkRequiredWhenScoreLessThanPercent = 0f
            bean.placeholder = "请输入备注"
            // The checker name is shown only when isSybLeader is 1; a null value counts as 0.
            bean.showCheckName = (performanceOtherInfo?.isSybLeader ?: 0) == 1
            bean.checkName = userPerformance?.sybUserName
            tmp.add(bean)
            return tmp
        }

        /**
         * Writes the url of each entry in personRzList in place and returns that same list, or
         * null when there is no info or no list.
         */
        fun diaryItem(): List<GXZDiaryItem>? {
            performanceOtherInfo?.personRzList?.forEach {
                val urlParams =
                    "projectId=${it.projectId}&userId=${userPerformance?.userId}&month=${userPerformance?.checkMonth}"
                val url = performanceOtherInfo.personalRzUrl
                // The query is joined with "&" when the base already has one and with "?"
                // otherwise, so "r?a=1" becomes "r?a=1&projectId=…" and "r" becomes
                // "r?projectId=…".
                if (url != null && url.contains("?")) {
                    it.url = performanceOtherInfo.personalRzUrl + "&" + urlParams
                } else {
                    it.url = performanceOtherInfo.personalRzUrl + "?" + urlParams
                }
            }
            return performanceOtherInfo?.personRzList
        }

        /**
         * Returns null, not an empty list, when userSecondPerformanceList is null or empty.
         */
        fun otherPerformanceList(): List<ProjectPerformanceOtherAdapter.ListItem>? {
            if (!userSecondPerformanceList.isNullOrEmpty()) {
                val result = arrayListOf<ProjectPerformanceOtherAdapter.ListItem>()
                userSecondPerformanceList.forEach {
                    val bean = ProjectPerformanceOtherAdapter.ListItem()
                    bean.title = it.jxSecondCheck?.workContent
                    bean.id = it.id
                    // These rows are editable only when checkState is 1, and the row from
                    // adjustItems only when it is 2, so the two sets are never editable at the
                    // same time.
                    bean.editable = (performanceOtherInfo?.checkState ?: 0) == 1
                    bean.remark = it.remark
                    bean.maxScore = it.jxSecondCheck?.maxScore
                    bean.minScore = it.jxSecondCheck?.minScore
                    bean.score = it.score
                    bean.showExplain = true
                    bean.remarkRequiredWhenScoreLessThanPercent = it.jxSecondCheck?.warnScorePer
                    // The percentage is the Float as printed by Kotlin, so a warnScorePer of 60
                    // shows as "60.0%".
                    bean.placeholder =
                        "该打分项低于${bean.remarkRequiredWhenScoreLessThanPercent}%请写明原因"
                    val urlParams = "id=${it.jxSecondCheck?.id}"
                    val url = performanceOtherInfo?.secondInfoDetailUrl
                    // The same "?" or "&" choice as in diaryItem, with only the item's
                    // jxSecondCheck id as the query.
                    if (url != null && url.contains("?")) {
                        bean.explainUrl =
                            url + "&" + urlParams
                    } else {
                        bean.explainUrl = performanceOtherInfo?.secondInfoDetailUrl + "?" + urlParams
                    }
                    result.add(bean)
                }
                return result
            } else
                return null
        }
    }

    /**
     * 评估相关
     */
    data class PerformanceOtherInfo(
        val checkState: Int? = 0,
        val personalRzUrl: String?,
        val secondInfoDetailUrl: String?,
        val personRzList: List<GXZDiaryItem>?,
        val sybCheckObj: JxSecondCheck?,
        val isSybLeader: Int?
    ) : Serializable

    data class JxSecondCheck(
        val workContent: String?,
        val maxScore: Float?,
        val minScore: Float?,
        val id: String?,
        val warnScorePer: Float?,
        val sybScore: Float?,
        val sybRemark: String?
    ) : Serializable

    /**
     * 该项目内部其他打分项相关
     */
    data class PerformanceOtherItem(
        val jxSecondCheck: JxSecondCheck?,
        val id: String?,
        val score: Float?,
        val remark: String?
    ) : Serializable

    /**
     * 当前用户的工作日志
     */
    data class GXZDiaryItem(
        val projectName: String?,
        val projectId: String?,
        var url: String?
    ) : Serializable

    /**
     * 用户自己的评分
     */
    data class UserPerformance(
        val checkMonth: String?,
        val userName: String?,
        val postName: String?,
        val projectName: String?,
        val userId: String?,
        val orgName: String?,
        val sumScore: Float?,
        val gxzScore: Float?,
        val gxzWeight: Float?,
        val qtScore: Float?,
        val qtWeight: Float?,
        val sybScore: Float?,
        val sybAdjust: Int?,
        val sybUserName: String?,
        val sybRemark: String?
    ): Serializable
}
