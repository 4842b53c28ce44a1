/*
 * Serializable request holding a project id, check month and type.
 */
package com.vellevex.project.ui.activity.NewPerformance.bean

import java.io.Serializable

data class PerformanceDeptDownloadReq(
        val projectId:String?=null,
        val checkMonth:String?,
        val type: Int?):Serializable{

}
