/*
 * Serializable mutable holder of a time range, project id and non-null num.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class WorkLedgerReq(
    var endTime: String?,
    var num: Int,
    var projectId: String?,
    var startTime: String?
):Serializable
