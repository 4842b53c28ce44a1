/*
 * Carries a status, code, message and a nullable list of entries; both the outer and nested
 * classes are Serializable.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class DataCabinetMenuRsp(
        var status: Int,
        var code: String?,
        var msg: String?,
        var data: List<DataBean>?
) : Serializable {

    /**
     * Every field defaults to an empty string, so an entry can be built with no arguments.
     */
    data class DataBean(
            var id: String? = "",
            var type: String? = "",
            var name: String? = "",
            var pic: String? = "",
            var sort: String? = "",
            var authority: String? = ""
    ) : Serializable
}
