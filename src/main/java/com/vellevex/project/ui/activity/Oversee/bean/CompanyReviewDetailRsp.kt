/*
 * Models a nested detail response. The nullable data holds a quarter label, a project count and a
 * list of project groups by type name. Each group holds its own child items, and every level is
 * Serializable.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

data class CompanyReviewDetailRsp(
    val data : RootData?
) : Serializable {
    data class RootData(
        val checkQuarterStr : String?,
        val projectCount : Int?,
        val projectList : List<RootItem>?
    ) : Serializable

    data class RootItem(
        val childList : List<ListItem>?,
        val projectTypeName : String?
    ) : Serializable

    data class ListItem(
        val projectName : String? = null,
        var sort : String? = null,
        val id : String? = null,
        val score : String? = null,
        var isHeader : Boolean = false
    ) : Serializable
}
