package com.vellevex.project.ui.activity.RegistrationCertificate.bean

import java.io.Serializable

/**
 * @describe: 登记证-项目详情-请求参数
 *
 */

data class RCDetailReq(val id: String?) : Serializable
