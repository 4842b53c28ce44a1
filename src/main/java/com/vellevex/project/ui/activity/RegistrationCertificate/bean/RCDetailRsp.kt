package com.vellevex.project.ui.activity.RegistrationCertificate.bean

import java.io.Serializable

/**
 * @describe: 登记证-项目详情-返回参数
 *
 */

data class RCDetailRsp(val data: RCListRsp.ListItem?) : Serializable
