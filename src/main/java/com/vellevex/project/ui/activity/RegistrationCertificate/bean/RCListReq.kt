package com.vellevex.project.ui.activity.RegistrationCertificate.bean

import java.io.Serializable

/**
 * @describe: 登记证-项目列表-请求参数
 *
 */

data class RCListReq(
    var registerType: String? = null,
    var nickName: String? = null,
    var pageNo: Int = 0,
    var pageSize: Int = 20
) : Serializable
