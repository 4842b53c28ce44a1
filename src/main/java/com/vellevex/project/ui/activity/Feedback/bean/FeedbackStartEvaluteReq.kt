/*
 * Holds an evaluation request's id, result description and tip; serializable.
 */
package com.vellevex.project.ui.activity.Feedback.bean

import java.io.Serializable

data class FeedbackStartEvaluteReq(var id:String? = null, var resultDes:String? = null, var resultTip:String? = null) :
    Serializable {
}
