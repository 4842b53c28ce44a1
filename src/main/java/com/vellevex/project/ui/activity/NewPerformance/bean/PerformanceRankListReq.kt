/*
 * Serializable request with isMoreType defaulting to "1", a user id, and an optional post id.
 */
package com.vellevex.project.ui.activity.NewPerformance.bean

import java.io.Serializable

data class PerformanceRankListReq(
        val isMoreType:String? = "1",
        val userId:String?,
        val postId:String? = null):Serializable{
}
