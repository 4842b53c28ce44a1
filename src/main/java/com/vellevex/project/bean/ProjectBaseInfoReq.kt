/*
 * Serializable, read-only record of project base details: names, type, image path, address,
 * construction cycle, contract start and end times kept as strings, and a province, city and town
 * location, every field nullable.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProjectBaseInfoReq(
    val addr:String?,
    val contractEndTime:String?,
    val contractStartTime:String?,
    val fullName:String?,
    val id:String?,
    val imagePath:String?,
    val projectType:String?,
    val shortName:String?,
    val projectCycle:String?, //施工周期
    val province:String?,
    val city:String?,
    val town:String?
):Serializable
