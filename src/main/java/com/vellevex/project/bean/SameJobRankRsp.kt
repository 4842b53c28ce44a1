/*
 * Serializable response holding nullable ranking, title and user fields; data has no default
 * value, so every construction must supply it, even as null.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class SameJobRankRsp(
    val data: RootData?
) : Serializable {
    data class RootData(
        val ranking: Int?,
        val titleNumber: Int?,
        val titleId: String?,
        val titleName: String?,
        val userId: String?,
        val userName: String?
    ) : Serializable
}
