/*
 * Serializable request that carries a single mutable, nullable id string.
 */
package com.vellevex.project.ui.activity.Feedback.bean

import java.io.Serializable

data class FeedbackDeleteReq(
        var id: String?
) : Serializable
