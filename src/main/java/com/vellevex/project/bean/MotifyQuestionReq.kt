/*
 * Serializable request with a question's editable fields: area, category, advice, units and person
 * liable, each as an id and a name, plus images packed into one string.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class MotifyQuestionReq(
    val adviceId: String? = "",
    val adviceName: String? = "",
    val areaId: String? = "",
    val areaName: String? = "",
    val category: String? = "",
    val categoryName: String? = "",
    val content: String? = "",
    val id: String? = "",
    val imageList: String? = "",
    val personLiableId: String? = "",
    val personLiable: String? = "",
    val reportName:String? = "",
    val startTime:Long,
    val endTime:Long,
    val unitsId: String? = "",
    val unitsName: String? = "",
    val projectId: String?
): Serializable
