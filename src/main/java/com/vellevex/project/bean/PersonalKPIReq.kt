/*
 * Mutable, nullable query fields with defaults: zero year and month, empty strings, type "0".
 */
package com.vellevex.project.bean

import java.io.Serializable

data class PersonalKPIReq(
    var year : Long?=0,
    var month : Long?=0,
    var userId : String?="",
    var time : String?="",
    var titleId : String?="",
    var projectId : String?="",
    var type : String?="0",
) : Serializable
