/*
 * Serializable response carrying an evaluation chart: a reply flag and per-month rows of
 * evaluation and reply counts.
 */
package com.vellevex.project.bean

import java.io.Serializable

class EvaluteChartRsp(val data: EvaluateChartBean?) :Serializable {


    data class EvaluateChartBean(
            val canReply:Boolean? = false,
            val data: List<ChartList>? = null) : Serializable {
        /**
         * Month and counts are nullable strings, so callers must parse them before use.
         */
        data class ChartList(
                val month: String?,
                val evaluateCount: String?,
                val replyCount: String?
        ) :Serializable
    }

}
