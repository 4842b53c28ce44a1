/*
 * Models a personal KPI chart response as a nullable list of monthly scores.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class PersonalKPIChartRsp(
    val data: List<PersonalKPIChartScore?>?
): Serializable {

    /**
     * List entries may be null, and month and score are both nullable strings.
     */
    data class PersonalKPIChartScore(
        // 月份
        val month: String?,
        // 分数
        val score:String?
    ): Serializable
}
