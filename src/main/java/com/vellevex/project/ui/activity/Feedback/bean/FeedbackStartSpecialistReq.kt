/*
 * Specialist request carrying the description, the chosen user id, a business status and
 * comma-separated attachment file ids.
 */
package com.vellevex.project.ui.activity.Feedback.bean

import java.io.Serializable

data class FeedbackStartSpecialistReq(var id:String? = null, var specialDes:String? = null, var infoUserId:String? = null, var busStatus: String? = null, var specialFileIds:String? = null) :
    Serializable {
}
