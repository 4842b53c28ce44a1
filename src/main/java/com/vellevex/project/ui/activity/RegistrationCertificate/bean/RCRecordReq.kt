/*
 * Request model: eaType and isDownload have defaults, while eaId and mobile must always be passed.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.bean

import java.io.Serializable

data class RCRecordReq(
    var eaType:String?="2",
    var isDownload:String?="0",
    var eaId:String?,
    var mobile:String?
): Serializable
