/*
 * Request data for a phone message; status is a required non-null Int, while the others are
 * nullable.
 */
package com.vellevex.user.bean

data class SendMessageReq (
        var pageKey: String?,
        //手机号码
        var phone: String?,
        var platform : String?,

        var status : Int)
