/*
 * Mutable list-entry record; unlike the other response classes here, it is not Serializable.
 */
package com.vellevex.project.bean

data class AdminLicenseListRsp (
        var administrativeId: String?,
        var id: String?,
        var isNumber: Int,
        var name: String?,
        var parentId: String?,
        var state: String?
)
