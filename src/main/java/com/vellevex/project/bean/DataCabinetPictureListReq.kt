/*
 * Holds paging values, a project id and a work type filter.
 */
package com.vellevex.project.bean

data class DataCabinetPictureListReq(
    var page: Int,
    var projectId: String?,
    var size: Int,
    var workType: String?
)
