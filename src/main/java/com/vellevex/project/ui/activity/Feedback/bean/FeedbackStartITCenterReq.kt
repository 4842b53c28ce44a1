/*
 * Holds an IT-center request's id, description and comma-separated attachment file ids.
 */
package com.vellevex.project.ui.activity.Feedback.bean

import java.io.Serializable

data class FeedbackStartITCenterReq(var id:String? = null, var infoDes:String? = null, var infoFileIds:String? = null) :
    Serializable {
}
