/*
 * Holds latitude, longitude and project id as strings that default to empty rather than null.
 */
package com.vellevex.project.bean

data class LocationDefaultRsp(
    val latitude: String? = "",
    val longitude: String? = "",
    val projectId: String? = ""
)
