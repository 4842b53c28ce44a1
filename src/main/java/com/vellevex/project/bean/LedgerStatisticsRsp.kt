/*
 * Holds one statistics row; every field is a nullable String that defaults to empty.
 */
package com.vellevex.project.bean

data class LedgerStatisticsRsp(
    var color: String? = "",
    var count: String? = "",
    val name: String? = "",
    val workType: String? = ""
)
