/*
 * Models a response of named groups, each holding check items; all three classes are Serializable
 * so the whole tree serializes together.
 */
package com.vellevex.project.ui.activity.PointCheck.bean

import com.vellevex.project.tools.ProjectModuleTool
import java.io.Serializable

data class PointCheckModuleRsp(
    val data: MutableList<GroupItem>?
) : Serializable {

    /**
     * Group editable defaults to true, apart from each item's own flag.
     */
    data class GroupItem(
        val itemName: String?,
        val itemValue: MutableList<ListItem>?,
        var editable: Boolean = true
    ) : Serializable

    /**
     * Result fields stay mutable; progress defaults to start and options to null.
     */
    data class ListItem(
        val type: String?,
        val title: String?,
        val sort: String?,
        val isRequired: Int?,
        var zjResultName: String?,
        var ysResultName: String?,
        var zjResult: String?,
        var ysResult: String?,
        val checkStandardId: String?,
        val checkResultId: String?,
        val defaultValue: String?,
        var progress: PointCheckProgress = PointCheckProgress.start,
        var editable: Boolean = true,
        var options: MutableList<ProjectModuleTool.ModuleSelectOption>? = null
    ) : Serializable

}
