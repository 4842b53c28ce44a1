/*
 * Query for the apply list by year, user and project; month is optional.
 */
package com.vellevex.project.ui.activity.EmployeeApply.bean

import java.io.Serializable

data class EmployeeApplyListReq(var year: String?,var userId: String?,var projectId: String?, var month: String? = null) :Serializable
