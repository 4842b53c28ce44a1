/*
 * Serializable request bean holding a mutable project id and status, both null by default.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProjectAlertReq(
    var projectId: String? = null,
    var status: Int? = null) : Serializable
