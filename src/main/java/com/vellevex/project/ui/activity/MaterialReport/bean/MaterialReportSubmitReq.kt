/*
 * Mutable request carrying a report id, attachment, reamrk text and type.
 */
package com.vellevex.project.ui.activity.MaterialReport.bean

import java.io.Serializable

data class MaterialReportSubmitReq(
    var id: String? = null,
    var attachment: String? = null,
    var reamrk: String? = null,
    var type: String? = null
) : Serializable
