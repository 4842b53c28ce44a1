/*
 * Groups five nullable strings for a password edit; the fields are var, so they can be reassigned
 * after construction.
 */
package com.vellevex.user.bean

data class EditPasswordReq(

    var key: String?,
    var password: String?,
    var phone: String?,
    var secondPsw: String?,
    var smscode: String?
)
