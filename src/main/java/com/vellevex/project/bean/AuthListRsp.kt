/*
 * Serializable holder for a nullable list of name and code items, each of which is also
 * Serializable.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class AuthListRsp(
    val data: List<AuthItem>?
):Serializable {
    data class AuthItem(
        val name: String?,
        val code: String?
    ):Serializable
}
