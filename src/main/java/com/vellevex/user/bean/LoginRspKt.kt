/*
 * Turns a JSON array of menu objects into AuthorityMenu entries for LoginRsp's JSON constructor,
 * returning null for a null array and an empty list for an empty one.
 */
@file:JvmName("LoginRspKt")

package com.vellevex.user.bean

import org.json.JSONArray
import org.json.JSONObject

fun JSONArray?.authorityMenuList(): MutableList<LoginRsp.AuthorityMenu>? {
    return this?.run {
        val list = mutableListOf<LoginRsp.AuthorityMenu>()
        for (i in 0 until length()) {
            val jsonObject = get(i) as JSONObject
            jsonObject.run {
                val rsp = LoginRsp.AuthorityMenu(this)
                list.add(rsp)
            }
        }
        list
    }
}
