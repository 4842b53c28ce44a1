/*
 * Serializable request that holds only a nullable projectId.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class RosterListReq(
    var projectId : String?
): Serializable
