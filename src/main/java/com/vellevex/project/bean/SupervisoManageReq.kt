/*
 * Paging request holding a page number, a page size and an optional projectId that defaults to "".
 */
package com.vellevex.project.bean

import java.io.Serializable

data class SupervisoManageReq(
    val page: Int,
    val projectId: String? = "",
    val size: Int
) : Serializable
