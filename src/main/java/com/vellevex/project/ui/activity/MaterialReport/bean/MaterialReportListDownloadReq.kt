/*
 * Holds a serializable download request naming a project and report type; its fields are nullable
 * but have no defaults.
 */
package com.vellevex.project.ui.activity.MaterialReport.bean

import java.io.Serializable

data class MaterialReportListDownloadReq(
        var projectId: String?,
        var projectName: String?,
        var reportType: String?
) : Serializable
