/*
 * Serializable award request in which the three time fields are non-null Longs and every other
 * field, imageList included, is a nullable String.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class NewAwardReq(
    var awardsEndTime:Long,
    var awardsLevel:String?,
    var awardsLevelValue:String?,
    var awardsStartTime:Long,
    var awardsTime:Long,
    var awardsUnit:String?,
    var credentialName:String?,
    var credentialNameValue:String?,
    var id:String?,
    var imageList:String?,
    var projectId:String?
    ):Serializable
