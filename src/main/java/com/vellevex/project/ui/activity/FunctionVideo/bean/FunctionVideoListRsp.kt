/*
 * Response holding the function video list. Comment may be null, and each entry carries name, id,
 * url, category and upload time as nullable strings.
 */
package com.vellevex.project.ui.activity.FunctionVideo.bean

import java.io.Serializable

data class FunctionVideoListRsp(
    val Comment: List<ListItem>?
) : Serializable {
    data class ListItem(
        val vidoName: String?,
        val id: String?,
        val vidoUrl: String?,
        val type: String?,
        val uploadTime: String?
    ) : Serializable
}
