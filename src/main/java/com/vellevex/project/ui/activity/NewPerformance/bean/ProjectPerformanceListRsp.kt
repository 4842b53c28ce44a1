/*
 * Response for the project performance list: a nullable data block with one checkMonth and a
 * nullable list of per-user items, all Serializable so nested items serialize with the wrapper.
 */
package com.vellevex.project.ui.activity.NewPerformance.bean

import java.io.Serializable

/**
 * <pre>
 *     desc   : 项目绩效列表实体
 * </pre>
 */
data class ProjectPerformanceListRsp(
        val data: RootData?
) : Serializable {

    data class RootData(
            val checkMonth: String?,
            val userList: List<ListItem>?
    ) : Serializable


    /**
     * isCanEdit defaults to 0 (not editable) when absent. showEdit and showProjectName are mutable
     * display flags, false by default, that callers can set after the item is built.
     */
    data class ListItem(
            val performanceId: String?,
            val postName: String?,// 岗位
            val projectName: String?,// 项目名称
            val totalScore: String?,// 绩效得分
            val userName: String?,
            val isCanEdit: Int = 0 , //当前用户是否能编辑（0-不可编辑，1-可编辑）
            var showEdit: Boolean = false, //显示编辑按钮
            var showProjectName:Boolean = false
    ) : Serializable
}
