/*
 * Holds the apply list response as day rows with a count and project name. isTotal flags summary
 * rows, whose name EmployeeApplyListAdapter hides.
 */
package com.vellevex.project.ui.activity.EmployeeApply.bean

import java.io.Serializable

data class EmployeeApplyListRsp(val data: MutableList<ListItem>?) :
    Serializable {

    data class ListItem(
            val id: String?,
            val day: String?,
            val number: Int?,
            val projectName: String?, var isTotal: Boolean = false
    ) : Serializable
}
