package com.vellevex.user.bean

import java.io.Serializable

/**
 * 注销账户 验证 请求类
 */
data class UnregisterVerifyReq(
    /**
     * 姓名
     */
    var name: String?,
    /**
     * 手机号码
     */
    var phone: String?,
    var passwd: String?
) : Serializable
