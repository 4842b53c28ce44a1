/*
 * Request model with an optional search query plus organization and post ids.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class HumanNowReq(
    val query: String?,
    val orgId: String?,
    val postId: String?
):Serializable
