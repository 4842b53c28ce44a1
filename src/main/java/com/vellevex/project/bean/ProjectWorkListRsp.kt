/*
 * Models one page of work list results, with paging fields around a nullable list of Content
 * entries.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * Content may be null, so callers must handle a missing list as well as an empty one.
 */
data class ProjectWorkListRsp(

    val content: List<Content>?,

    val number: Int,

    val size: Int,

    val totalElements: Int,

    val numberOfElements: Int,

    val last: Boolean,

    val totalPages: Int,

    val first: Boolean,

    val hasContent: Boolean
) : Serializable {

    /**
     * Start and end times are non-null Longs, while every other field may be null.
     */
    data class Content(
        val id: String?,

        val workType: String?,

        val category: String?,

        val categoryName: String?,

        val jobType: String?,

        val jobName: String?,

        val areaId: String?,

        val areaName: String?,
        //工作开始时间
        val startTime: Long,
        //工作结束时间
        val endTime: Long,

        val reportName: String?,

        val projectId: String?,

        val auditState: String?,

        val title: String?,

        val state: String?
    ) : Serializable
}
