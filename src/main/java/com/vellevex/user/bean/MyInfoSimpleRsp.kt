package com.vellevex.user.bean

import java.io.Serializable

/**
 * Success defaults to true; outer and nested objects carry separate Success and Msg.
 */
data class MyInfoSimpleRsp(
    val Data: SimpleDataBean?,
    val Success: Boolean = true,
    val Msg: String?
) : Serializable {
    data class SimpleDataBean(
        val Success: Boolean = true,
        val Msg: String?
    ) : Serializable

}
