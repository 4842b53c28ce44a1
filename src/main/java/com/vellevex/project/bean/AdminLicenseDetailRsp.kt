/*
 * Mutable, Java-serializable detail record in which all fields accept null except the Int and Long
 * ones.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * No property has a default, so every constructor argument must be supplied.
 */
data class AdminLicenseDetailRsp(
        var administrativeId: String?,
        var administrativeName: String?,
        var id: String?,
        var imageList: String?,
        var name: String?,
        var projectId: String?,
        var remarks: String?,
        var startTime: Long,
        var state: String?,
        var where: String?,
        var edit: Int,
        var userId: String?
) : Serializable
