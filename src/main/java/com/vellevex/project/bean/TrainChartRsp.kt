/*
 * Holds a chart reply as nullable values: a code, a message and a payload that carries a yearly
 * list and a monthly list. The nested types are Serializable too, or serializing the reply would
 * fail.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class TrainChartRsp(
    val code: String?,
    val msg: String?,
    val data: TrainDataBean?
) : Serializable {


    data class TrainDataBean(
        val typeChart: List<TypeChartBean>?,
        val completionChart: List<CompletionChart>?
    ) : Serializable {


        /**
         * Each count here is a nullable String, so callers must parse it and handle null before
         * doing arithmetic.
         */
        data class TypeChartBean(
            val year: String?,
            val count: String?,
            val quantityCount: String?,
            val safeCount: String?
        ) : Serializable


        data class CompletionChart(
            val ndnrCount: String?,
            val month: String?,
            val dnrCount: String?,
            val drCount: String?,
            val drPercent: String?,
            val dnrPercent: String?,
            val ndrCount: String?
        ) : Serializable

    }


}
