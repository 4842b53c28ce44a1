/*
 * Serializable wrapper whose data carries total, ables and enables counts as nullable strings.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class StrartegyHumanRsp(
    val data: HumanBean
) : Serializable {
    data class HumanBean(
        val total: String?,
        val ables: String?,
        val enables: String?
    ) : Serializable
}
