/*
 * Serializable page of results holding a nullable Content list, paging counters and first/last
 * flags, with Content nested inside.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * In Content, createTime and endTime are Long values, unlike the string times in QuestionListReq.
 */
data class QuestionListRsp (
    val content: List<Content>?,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: Any?,
    val totalElements: Int,
    val totalPages: Int
): Serializable
{data class Content (
    val areaName: String?,
    val category: String?,
    val categoryType: String?,
    val createTime: Long,
    val endTime: Long,
    val id: String?,
    val reportName: String?,
    val state: String?,
    val workType: String?
): Serializable}
