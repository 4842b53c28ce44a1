/*
 * Query for one page of function videos. Paging defaults to page 0 with 200 items.
 */
package com.vellevex.project.ui.activity.FunctionVideo.bean

import java.io.Serializable

data class FunctionVideoListReq(
    val type: String?,
    val name: String? = null,
    val pageNo: Int = 0,
    val pageSize: Int = 200
) : Serializable
