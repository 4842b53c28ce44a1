/*
 * Serializable holder for a nullable list of service-type name/value pairs.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * 服务类型
 */
class ProjectServiceTypeRsp(
    val data: List<ServiceType>?               //服务类型数据
) : Serializable {

    /**
     * Omitted fields default to empty strings.
     */
    data class ServiceType(
        val dataName: String? = "",
        val dataValue: String? = "",
    ) : Serializable
}
