/*
 * Filters and paging for a work task list query; string filters default to empty strings and
 * pageSize defaults to 20.
 */
package com.vellevex.project.ui.activity.WorkTask.bean

import java.io.Serializable

data class WorkTaskListReq(
    var projectId: String? = "",
    var userName: String? = "",
    var assignType: String? = "",
    var status: String? = "",
    var pageNo: Int = 0,
    var pageSize: Int = 20
) : Serializable
