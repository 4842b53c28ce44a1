package com.vellevex.buildoperator.honyuplatform.bean

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The default "" applies only when the constructor is called without an argument. The JSON key
 * keeps its capital D.
 */
data class MyHeaderPathRsp(@SerializedName("Data") val data: String? = "") : Serializable
