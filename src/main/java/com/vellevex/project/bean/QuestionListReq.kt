/*
 * Serializable paged query with optional string filters plus required page and size.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * String filters default to empty, while page and size have no defaults.
 */
data class QuestionListReq (
    val areaId: String? = "",
    val categoryIds: String? = "",
    val endTime: String? = "",
    val page: Int,
    val projectId: String? = "",
    val reportIds: String? = "",
    val size: Int,
    val startTime: String? = "",
    val state: String? = ""
): Serializable
