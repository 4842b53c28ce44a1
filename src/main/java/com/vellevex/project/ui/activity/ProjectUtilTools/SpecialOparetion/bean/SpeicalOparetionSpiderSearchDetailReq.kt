/*
 * Request body for fetching a search result's detail that serializes rowguid into a one-key JSON
 * object, using an empty string for null.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean

import com.alibaba.fastjson.JSON
import java.io.Serializable
import java.util.LinkedHashMap

data class SpeicalOparetionSpiderSearchDetailReq(var rowguid: String? = "") : Serializable {
    fun toJsonString(): String {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["rowguid"] = rowguid ?: ""
        return JSON.toJSONString(params)
    }
}
