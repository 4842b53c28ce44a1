/*
 * Serializable response carrying a status, a message and a nullable list of chart entries, each
 * tied to a month and year.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * *评价统计图表
 * */
data class EvaluteStatisticsChartRsp(val data: List<EvaluteChartBean>?, val status: Int, val msg: String?) :
    Serializable {
    /**
     * Month, year, ratio and createTime have no defaults, so callers must pass them, even as null.
     */
    data class EvaluteChartBean(
        val standards: Int = 0,
        val total: Int = 0,
        val month: String?,
        /**总计比例*/
        val standardRatio: String?,
        val year: String?,
        val createTime: String?,
        /**总计不及格 */
        val notStandards: Int = 0
    ) :
        Serializable
}
