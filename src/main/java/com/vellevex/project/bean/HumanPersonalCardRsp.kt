/*
 * Holds a card list response that Gson fills from JSON and that is Serializable, so it can be
 * passed whole; data is null when no list arrives.
 */
package com.vellevex.project.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 卡片信息列表
 */
data class HumanPersonalCardRsp(val data: List<CardBean>?) : Serializable {
    /**
     * Gson maps the JSON keys Type, CertificateNO and FJList onto these fields, and a missing key
     * leaves the field null.
     */
    data class CardBean(@SerializedName("Type") val type: String?,
                        @SerializedName("CertificateNO") val certificateNO: String?,
                        @SerializedName("FJList") val fJList: List<String>?) : Serializable
}
