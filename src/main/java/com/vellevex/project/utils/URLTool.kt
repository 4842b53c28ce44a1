/*
 * Turns the query part of a URL string into a map from each parameter name to its value.
 */
package com.vellevex.project.utils

import android.net.Uri

object URLTool {

    /**
     * @description:解析URL中的参数
     * @param url
     * @return HashMap<String, String>
     */
    fun parseQueryParams(url: String): Map<String, String>? {
        val uri = Uri.parse(url)
        if (uri != null) {
            val parmsList: MutableMap<String, String> = mutableMapOf()
            uri.queryParameterNames.forEach {
                // For a repeated name only the first value is kept, and a missing value becomes an
                // empty string.
                parmsList.put(it, uri.getQueryParameter(it)?.toString() ?: "")
            }
            return parmsList
        }
        return null
    }
}
