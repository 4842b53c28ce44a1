/*
 * Serializable filter request; every field but updateTime defaults to an empty string.
 */
package com.vellevex.project.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProjectMapReq(
    var companyId: String? = "",
    var projectStatus: String? = "",
    @SerializedName("organizationId")
    var orgMustId: String? = "",
    var projectType: String? = "",
    var updateTime: String? = "978307200000"
) : Serializable
