/*
 * Turns stored image paths into full URLs, either one path or a comma-separated list.
 */
package com.vellevex.base.utils

import android.text.TextUtils
import com.vellevex.base.data.net.ApiConstants

object ImageHostUtils {
    fun resolveImageUrl(url: String): String {
        return when {
            !TextUtils.isEmpty(url) && url.toLowerCase().startsWith("http") -> url
            // Files in the upload directory are served from the app host
            !TextUtils.isEmpty(url) && url.contains("home/devuser/tmp/upload/") -> ApiConstants.appUrl + url
            else -> ApiConstants.fileUrl + url
        }
    }

    fun resolveImageUrls(path: String): List<String> {
        val urls = mutableListOf<String>()
        // For "a,b" the result is two URLs. An empty path still yields one entry, which is
        // fileUrl.
        path.split(",").forEach { urls.add(resolveImageUrl(it)) }
        return urls
    }
}
