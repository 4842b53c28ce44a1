/*
 * Holds a serializable material report check request whose six mutable fields all default to null.
 */
package com.vellevex.project.ui.activity.MaterialReport.bean

import java.io.Serializable

data class MaterialReportCheckReq(
        var certificateNO: String? = null,
        var sampleNo: String? = null,
        var type: String? = null,
        var projectId: String? = null,
        var id: String? = null,
        var phone: String? = null
) : Serializable
