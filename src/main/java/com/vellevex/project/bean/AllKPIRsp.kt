/*
 * Serializable wrapper whose nullable list carries per-user entries with name, title, score and
 * id.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class AllKPIRsp(
    val data: List<AllKPIItem>?
) : Serializable {
    data class AllKPIItem(
        val userName: String?,
        val titleName: String?,
        val score: String?,
        val userId: String?
    ) : Serializable
}
