package com.vellevex.project.ui.activity.RegistrationCertificate.bean

import java.io.Serializable

/**
 * @describe: 登记证-证照类型-请求参数
 *
 */

data class RCFilterReq(
    var type: String? = "0"
) : Serializable
