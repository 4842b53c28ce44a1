/*
 * Paged query filtered by project, name and report type, defaulting to page 0, size 500.
 */
package com.vellevex.project.ui.activity.MaterialReport.bean

import java.io.Serializable

data class MaterialReportUnitReq(
    var pageNo: Int = 0,
    var pageSize: Int = 500,
    var projectId: String? = null,
    var name: String? = null,
    var reportType: String? = null
) : Serializable
