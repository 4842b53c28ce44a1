/*
 * Models the review-opinion list response: the wrapper's RootData holds an edit flag defaulting to
 * 0 and the ListItem rows, and every class is Serializable.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

data class ProjectReviewListRsp(
        val data: RootData?// 根节点data
) : Serializable {

    data class RootData(
            val editType: Int? = 0,// 是否可编辑
            val list: List<ListItem>?// data下的list数组
    ) : Serializable

    /**
     * Only canDelete is mutable, and it defaults to false when not supplied.
     */
    data class ListItem(
            val id: String?,// 审阅意见id
            val checkQuarterStr: String?,// 审核季度
            val projectTypeStr: String?,// 项目类型
            val orgName: String?,// 部门名称
            val score: Double?,// 得分
            val remark: String?,// 审阅意见
            var canDelete: Boolean = false // 是否可删除
    ) : Serializable
}
