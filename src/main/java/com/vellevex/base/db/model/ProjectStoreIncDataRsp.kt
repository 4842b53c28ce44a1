/*
 * Serializable response holding a status, a code and a message.
 */
package com.vellevex.base.db.model

import java.io.Serializable

data class ProjectStoreIncDataRsp (
        val status: String,
        val code: String,
        val msg: String) : Serializable
