/*
 * Mutable request pair of oldpassword and passwd strings, either of which may be null.
 */
package com.vellevex.user.bean

data class ModifyPasswordReq(var oldpassword:String?, var passwd:String?)
