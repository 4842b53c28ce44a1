/*
 * Wraps an export response: code, status and msg, plus an ExportBean that describes the generated
 * file.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class LogPrintExportRsp(val data: ExportBean?,
                             val msg: String?,
                             val code: String?,
                             val status: Int?) : Serializable {
    /**
     * Only path and host are var, so they can be reassigned after parsing.
     */
    data class ExportBean(val fileName: String?,
                          val fileLength: String?,
                          var path: String?,
                          var host: String?) : Serializable
}
