/*
 * Request body for submitFeedback, holding an image path and the feedback text.
 */
package com.vellevex.buildoperator.honyuplatform.bean

data class FeedbackReq(
    val imagePath: String,
    val content: String)
