/*
 * Serializable paging request with mutable fields. By default it asks for page 0 with 20 items,
 * blank problemType and busStatus, and type "1".
 */
package com.vellevex.project.ui.activity.Feedback.bean

import java.io.Serializable

data class FeedbackListReq(
        var pageNo: Int = 0,
        var pageSize: Int = 20,
        var problemType: String? = "",
        var busStatus: String? = "",
        var type: String? = "1"
) : Serializable
