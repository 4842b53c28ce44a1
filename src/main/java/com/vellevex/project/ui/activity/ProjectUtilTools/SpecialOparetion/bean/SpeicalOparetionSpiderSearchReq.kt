/*
 * Describes a paged search request and flattens it into a flat JSON object string with fastjson.
 * The nested TotalSearch builds its own JSON string, and totalSearch is written as a plain string
 * value, so nested query text travels as escaped JSON inside the outer object.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean

import com.alibaba.fastjson.JSON

import java.io.Serializable

data class SpeicalOparetionSpiderSearchReq(
    val pageIndex: String = "0",
    val pageSize: String = "10",
    val searchtype: String = "",
    val userlevel: String = "",
    val search: String = "",
    var totalSearch: String? = "",//详细查询条件
    ) : Serializable {

    /**
     * Every value is a string, so a default instance sends pageIndex "0" and pageSize "10" as
     * quoted text rather than numbers, alongside empty searchtype, userlevel and search.
     */
    fun toJsonString(): String {
        val map = mutableMapOf<String, String?>()
        // A null totalSearch becomes "", so the key is always present.
        map["totalSearch"] = totalSearch?:""//详细查询条件jsonstring
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        map["searchtype"] = searchtype
        map["userlevel"] = userlevel
        map["search"] = search

        return JSON.toJSONString(map)
    }


    /**
     * Detailed query conditions whose JSON output is meant to fill the outer totalSearch field.
     */
    data class TotalSearch(
        var xm: String? = "",
        var sfzjhm: String? = "",
        var jzsgtzzyczzgzsbh: String? = "",
        val czlb: String = "",
        val zszt: String = "",
        val sfzjlx: String = "",
        val fzjg: String = "",
        val province: String = "",
        val city: String = "",
        val district: String = "",
        val rowguid: String = "",
    ) : Serializable {
        /**
         * The three nullable fields fall back to "", so all eleven keys always appear with string
         * values.
         */
        fun toJsonString(): String {
            val map = mutableMapOf<String, String>()
            map["xm"] = xm?:""
            map["sfzjhm"] = sfzjhm?:""
            map["jzsgtzzyczzgzsbh"] = jzsgtzzyczzgzsbh?:""
            map["czlb"] = czlb
            map["zszt"] = zszt
            map["sfzjlx"] = sfzjlx
            map["fzjg"] = fzjg
            map["province"] = province
            map["city"] = city
            map["district"] = district
            map["rowguid"] = rowguid

            return JSON.toJSONString(map)
        }
    }
}
