/*
 * Immutable value holder in which all four fields, including sort, are nullable strings.
 */
package com.vellevex.project.bean

data class AreaRsp(
    val areaName: String?,
    val id: String?,
    val parentId: String?,
    val sort: String?
)
