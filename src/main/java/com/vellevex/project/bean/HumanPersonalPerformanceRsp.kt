/*
 * Models the personal performance response as nested serializable data classes: a root holding a
 * performance summary with a monthly histogram, plus examination results. Every field is a
 * nullable string or list, so callers must parse numbers and handle absent values.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * 个人绩效
 */
data class HumanPersonalPerformanceRsp(
    val data: PerformanceRootBean?

):Serializable {

    data class PerformanceRootBean(
        val performance: PerformanceBean?,
        val examination: ExaminationBean?
    ):Serializable{

        data class PerformanceBean(
            val max: String?,
            val min: String?,
            val avg: String?,
            val histogram: List<HistogramBean>?
        ):Serializable{
            data class HistogramBean(
                val month: String?, //月份
                val score: String?, //个人绩效得分
                val scoreAvg: String?   //平均值
            ):Serializable
        }


        data class ExaminationBean(
            val specialty: SpecialtyBean?,
            val synthetical: SpecialtyBean?
        ):Serializable{

            /**
             * Shared by both the specialty and synthetical examination results.
             */
            data class SpecialtyBean(
                val paperScore: String?,
                val score: String?
            ):Serializable
        }
    }

}
