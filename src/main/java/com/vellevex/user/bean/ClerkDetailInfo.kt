/*
 * Holds a clerk's details: gender must always be supplied, while every string field defaults to an
 * empty string and may also be null.
 */
package com.vellevex.user.bean

data class ClerkDetailInfo(
    val gender: Int,
    val id: String? = "",
    val nickname: String? = "",
    val organization: String? = "",
    val phone: String? = "",
    val state: String? = ""
)
