/*
 * Body for autoLogin, carrying a token and a push identifier.
 */
package com.vellevex.buildoperator.honyuplatform.bean

data class LoginAutoReq(val token: String, val pushId: String)
