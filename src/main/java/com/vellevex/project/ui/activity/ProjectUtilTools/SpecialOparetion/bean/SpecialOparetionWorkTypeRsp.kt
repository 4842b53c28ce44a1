/*
 * Plain Serializable holder for one option's id, value and name, all nullable.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean

import java.io.Serializable

data class SpecialOparetionWorkTypeRsp(
    val id: String?,
    val dataValue: String?,
    val dataName: String?
) : Serializable
