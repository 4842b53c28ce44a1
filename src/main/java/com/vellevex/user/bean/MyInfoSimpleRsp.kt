/*
 * Gson-mapped status reply with top-level "Success" and "Msg", plus a nested "Data" object holding
 * the same pair in SimpleDataBean.
 */
package com.vellevex.user.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyInfoSimpleRsp(
    @SerializedName("Data")
    val data: SimpleDataBean?,
    @SerializedName("Success")
    val success: Boolean = true,
    @SerializedName("Msg")
    val msg: String?
) : Serializable {
    data class SimpleDataBean(
        @SerializedName("Success")
        val success: Boolean = true,
        @SerializedName("Msg")
        val msg: String?
    ) : Serializable

}
