/*
 * Holds the filters and paging values of one work list query; every filter may be null, and
 * content defaults to empty.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProjectWorkListReq(

    val areaIds: String?,

    val category: String?,

    val endTime: String?,

    val jobType: String?,

    val page: Int,

    val projectId: String?,

    val reportIds: String?,

    val size: Int,

    val startTime: String?,

    val workType: String?,

    val state : String?,

    val content :String? = ""
):Serializable
