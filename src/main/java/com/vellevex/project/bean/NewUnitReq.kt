/*
 * Carries a unit's fields for a request; only defaultUnit is required and non-null.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class NewUnitReq(
    val id:String? = "",
    val jobContent:String? = "",
    val name:String? = "",
    val projectId:String? = "",
    val type:String? = "",
    val defaultUnit: Int
) : Serializable
