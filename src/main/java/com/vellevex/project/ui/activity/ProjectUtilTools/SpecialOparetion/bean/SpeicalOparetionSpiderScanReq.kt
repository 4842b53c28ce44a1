/*
 * Request body for a scan lookup that serializes fmcode into a one-key JSON object, sending an
 * empty string when fmcode is null.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean

import com.alibaba.fastjson.JSON
import java.io.Serializable
import java.util.LinkedHashMap

data class SpeicalOparetionSpiderScanReq(var fmcode: String? = "") : Serializable {
    fun toJsonString(): String {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["fmcode"] = fmcode ?: ""
        return JSON.toJSONString(params)
    }
}
