/*
 * Holds a serializable response whose data list contains RootData entries of nullable lable,
 * value, type, url and fileName. success defaults to true, while msg must be given.
 */
package com.vellevex.project.ui.activity.MaterialReport.bean

import java.io.Serializable

data class MaterialReportDetailRsp(
        val data: List<RootData>? = null,
        val success: Boolean = true,
        val msg: String?
) : Serializable {
    data class RootData(
            val lable:String?,
            val value:String?,
            val type:String?,
            val url:String?,
            val fileName:String?
    ) :Serializable
}
