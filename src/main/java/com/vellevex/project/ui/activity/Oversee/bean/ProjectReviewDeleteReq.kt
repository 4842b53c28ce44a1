/*
 * Request holding a review id and a status, both null by default.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

data class ProjectReviewDeleteReq(
    var id: String? = null,
    var status: String? = null
    ):Serializable
