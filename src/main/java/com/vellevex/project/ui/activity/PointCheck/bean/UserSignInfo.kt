/*
 * Serializable record keyed by id and userId, with a path, two time strings and default and delete
 * flags, all non-null strings.
 */
package com.vellevex.project.ui.activity.PointCheck.bean

import java.io.Serializable

data class UserSignInfo(
    val id: String,
    val createTime: String,
    val updateTime: String,
    val userId: String,
    val path: String,
    val isDefault: String,
    val isDelete: String
): Serializable
