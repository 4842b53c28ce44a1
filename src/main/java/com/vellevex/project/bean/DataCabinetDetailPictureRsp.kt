/*
 * Pairs a nullable image path with a nullable work type value.
 */
package com.vellevex.project.bean

data class DataCabinetDetailPictureRsp(
    var imagePath: String?,
    var workType: String?
)
