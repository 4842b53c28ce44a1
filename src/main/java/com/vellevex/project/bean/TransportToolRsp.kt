/*
 * Transport tool reply; its list defaults to empty when omitted but may still be set to null.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * 功能描述：交通工具的响应数据类
 */
data class TransportToolRsp(val data: List<TransportToolBean>? = emptyList()) : Serializable {
    /**
     * Both the name and the id are nullable.
     */
    data class TransportToolBean(
            val value: String?, //交通工具的名称
            val id: String? //工具的id
    ) : Serializable
}
