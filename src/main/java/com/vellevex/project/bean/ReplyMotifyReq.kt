/*
 * Serializable request pairing a reply id with content, an image list and a project id.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ReplyMotifyReq(
        val id: String?,
        val content: String?,
        val imageList: String?,
        val projectId: String?
):  Serializable
