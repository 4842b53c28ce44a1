/*
 * Serializable page of Content rows plus paging counters and first/last flags; Sort carries no
 * fields.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class SupervisoManageRsp(
    val content: List<Content>?,
    val first: Boolean?,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val sort: Sort?,
    val totalElements: Int,
    val totalPages: Int
) : Serializable {
    class Sort : Serializable

    data class Content(
        val dept: String?,
        val id: String?,
        val name: String?,
        var post: String?,
        val tel: String?,
        val userId: String?,
        var postName: String?
    ) : Serializable
}
