/*
 * Carries per-month chart points; avgScore cannot be null, but month and data can.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProjectKPIRsp(
    val data: List<ProjectKPIChartBean>?
) : Serializable {
    data class ProjectKPIChartBean(
        val month: String?,
        val avgScore: String
    ) : Serializable
}
