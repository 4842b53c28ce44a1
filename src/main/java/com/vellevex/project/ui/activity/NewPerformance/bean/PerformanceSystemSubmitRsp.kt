/*
 * Models a submit response with the checked month and a list of projects. Each project has a name,
 * responsible-person name, total count and default count, and every field is nullable.
 */
package com.vellevex.project.ui.activity.NewPerformance.bean

import java.io.Serializable

data class PerformanceSystemSubmitRsp(
    val data: RootData?
) : Serializable {

    data class RootData(
        val checkMonth: String?,
        val projectDefaultList: List<ListItem>?
    ):Serializable

    data class ListItem(
        val projectId: String?,
        val projectName: String?,
        val fzrName: String?,
        val projectAllCount: Int?,
        val defaultSubmitCount: Int?,//默认工单量
    ): Serializable
}
