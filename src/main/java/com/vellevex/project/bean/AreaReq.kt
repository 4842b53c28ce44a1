/*
 * Data holder for an area record, with every field a nullable string.
 */
package com.vellevex.project.bean

data class AreaReq(
    val areaName: String?,
    val fullName: String?,
    val id: String?,
    val note: String?,
    val parentId: String?,
    val path: String?,
    val projectId: String?,
    val sort: String?
)
