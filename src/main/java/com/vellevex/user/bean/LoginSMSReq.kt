/*
 * Login-by-SMS request fields, where password defaults to empty when omitted.
 */
package com.vellevex.user.bean

data class LoginSMSReq(val phone:String?,val smsCode:String?,val key:String?,val openid:String?,val password:String = "")
