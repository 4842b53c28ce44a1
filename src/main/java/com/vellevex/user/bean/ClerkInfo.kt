/*
 * Pairs a nullable nickname with a nullable userId, with no defaults, so both must be passed.
 */
package com.vellevex.user.bean

data class ClerkInfo(
    val nickname: String?,
    val userId: String?
)
