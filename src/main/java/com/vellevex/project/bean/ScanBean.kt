/*
 * Serializable holder pairing a project id and name with a user id.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ScanBean(
    var projectId : String?,
    var projectName : String?,
    var userId : String?
): Serializable
