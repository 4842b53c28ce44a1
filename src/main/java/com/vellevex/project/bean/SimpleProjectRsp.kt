/*
 * Serializable record holding a project's id, full name and project name.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class SimpleProjectRsp(
    val fullName: String?,
    val id: String?,
    val projectName: String?
) : Serializable
