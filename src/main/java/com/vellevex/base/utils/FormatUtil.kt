package com.vellevex.base.utils

import java.net.URLEncoder

/**
 * Checks and small conversions of the text users type or the server sends.
 */
object FormatUtil {

    /** Eleven digits starting with 1, the form of a mainland mobile number. */
    fun isMobileNumber(text: String?) = text != null && Regex("1\\d{10}").matches(text)

    fun isPhoneNumber(text: String?) = isMobileNumber(text)

    /** Six to sixteen characters, as the reset screen asks. */
    fun isValidPassword(text: String?) = text != null && text.length in 6..16

    fun isNotEmpty(text: String?) = !text.isNullOrEmpty()

    fun isImage(fileName: String?) = fileName != null &&
            fileName.substringAfterLast('.', "").toLowerCase() in listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")

    fun isImageFile(fileName: String?) = isImage(fileName)

    fun urlEncode(text: String?): String = URLEncoder.encode(text ?: "", "UTF-8")

    fun join(items: List<*>?, separator: String) = items?.joinToString(separator) ?: ""
}
