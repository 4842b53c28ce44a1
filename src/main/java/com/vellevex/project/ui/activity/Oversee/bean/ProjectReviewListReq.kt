/*
 * Request holding an optional check year and project id, both null by default.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

data class ProjectReviewListReq(
    var checkYear: String? = null,
    var projectId: String? = null
):Serializable
