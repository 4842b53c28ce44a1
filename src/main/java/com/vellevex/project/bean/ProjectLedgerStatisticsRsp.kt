/*
 * Plain serializable record pairing a name and time with total, pass and noPass counts.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProjectLedgerStatisticsRsp(
    var count: Int,
    var name: String?,
    var noPass: Int,
    var pass: Int,
    var time: String?
) : Serializable
