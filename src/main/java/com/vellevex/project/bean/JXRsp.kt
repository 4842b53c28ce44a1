/*
 * Groups six nullable String fields and does not implement Serializable.
 */
package com.vellevex.project.bean

data class JXRsp(
    val content: String?,
    val evaluateId: String?,
    val evaluateName: String?,
    val imageList: String?,
    val num: String?,
    val workParentId: String?
)
