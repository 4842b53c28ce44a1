/*
 * Carries latitude, longitude and project id, and any of them may be omitted to get an empty
 * string.
 */
package com.vellevex.project.bean

data class LocationSetReq(
    val latitude: String? = "",
    val longitude: String? = "",
    val projectId: String? = ""
)
