/*
 * Holds a serializable list response whose nullable data carries payment entries, each with
 * nullable id, project, type, department and time strings.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

data class TechnologyPayListRsp(
    val `data`: List<ListItem>?
): Serializable {
    data class ListItem(
        val id: String?,
        val projectName: String?,
        val projectTypeName: String?,
        val deptName: String?,
        val payTime: String?
    ): Serializable
}
