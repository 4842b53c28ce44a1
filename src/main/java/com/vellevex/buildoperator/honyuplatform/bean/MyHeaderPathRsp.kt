package com.vellevex.buildoperator.honyuplatform.bean

import java.io.Serializable

/**
 * The default "" applies only when the constructor is called without an argument. The property
 * keeps its capital D.
 */
data class MyHeaderPathRsp(val Data: String? = "") : Serializable
