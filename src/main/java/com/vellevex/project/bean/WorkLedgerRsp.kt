/*
 * Serializable mutable holder pairing statistical start and end times with a nullable list of
 * Count rows.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class WorkLedgerRsp(
    var listCount: List<Count>?,
    var statisticalEndTime: String?,
    var statisticalStartTime: String?
):Serializable {
    /**
     * Every count field, totalCount included, is a nullable String, so numeric use needs parsing
     * and null handling.
     */
    data class Count(
        var count00: String?,
        var count01: String?,
        var count02: String?,
        var count03: String?,
        var count04: String?,
        var count05: String?,
        var count06: String?,
        var count07: String?,
        var projectName: String?,
        var projectType: String?,
        var reportId: String?,
        var reportName: String?,
        var totalCount: String?
    ):Serializable
}
