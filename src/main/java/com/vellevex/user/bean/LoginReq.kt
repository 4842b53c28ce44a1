/*
 * Holds phone, passwd and pushId as immutable, nullable values that have no defaults.
 */
package com.vellevex.user.bean

data class LoginReq(val phone: String?, val passwd: String?, val pushId: String?)
