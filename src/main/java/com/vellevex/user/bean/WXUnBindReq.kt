/*
 * Immutable request carrying phone, SMS code and key, each possibly null.
 */
package com.vellevex.user.bean

data class WXUnBindReq(
        val phone: String?,
        val smsCode: String?,
        val key: String?

)
