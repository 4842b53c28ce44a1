/*
 * Carries registration form data; every field except versions must be passed, and versions
 * defaults to true.
 */
package com.vellevex.user.bean

data class RegisterReq (
    //单位
    var unit: String?,
    /**
     * 单位key
     */
    var key: String?,

    //姓名
    var nickname: String?,
    //职务
    var position: String?,
    //手机号
    var phone: String?,
    //验证码
    var smscode: String?,

    var certified: String?,
    val versions:Boolean = true)
