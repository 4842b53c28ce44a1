/*
 * Paged approval query with optional filters for category, applicant, time range and flow status.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class MyApprovalListQuerysReq(
    var pageNo: Int,
    var pageSize: Int,
    var category: String?,
    var applicant: String?,
    var startTime: String?,
    var endTime: String?,
    var flowStatue: String?
) : Serializable
