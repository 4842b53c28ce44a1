/*
 * Carries a response's code, untyped data, message and status; success defaults to true.
 */
package com.vellevex.base.bean

data class SimpleBeanRsp(val code: String?,
                           val data: Any?,
                           val msg: String?,
                           val success:Boolean=true,
                           val status:Int)
