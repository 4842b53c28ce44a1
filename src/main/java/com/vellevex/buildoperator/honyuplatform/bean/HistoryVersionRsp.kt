/*
 * Response holding a nullable list of entries, each with a nullable dataValue.
 */
package com.vellevex.buildoperator.honyuplatform.bean

import java.io.Serializable

data class HistoryVersionRsp(val data: List<historyBean>?) : Serializable {
    data class historyBean(val dataValue: String?) : Serializable
}
