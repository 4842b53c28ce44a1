/*
 * Serializable response model for personal evaluation charts: a status code and message plus two
 * lists of per-period entries, one for evaluations and one for replies.
 */
package com.vellevex.project.bean

import java.io.Serializable

class EvalutePersonalChartRsp(
        val data: ChartData?,
        val status: Int,
        val msg: String?
) : Serializable {

    data class ChartData(
            val evaluateReplyChart: List<EvaluteBean>?,
            val evaluateChart: List<EvaluteBean>?
    ) : Serializable {
        /**
         * Statistics stay nullable strings; count is the only numeric field, with a default of 0.
         */
        data class EvaluteBean(
                val evaluateReplyMax: String?,
                val evaluateReplyMin: String?,
                val evaluateReplyCount: String?,
                val evaluateReplyAvg: String?,
                val evaluateMin: String?,
                val evaluateMax: String?,
                val evaluateCount: String?,
                val evaluateAvg: String?,
                val count: Int = 0,
                val yearMonth: String?,
                val year: String?,
                val month: String?
        ) : Serializable {
        }
    }

}
