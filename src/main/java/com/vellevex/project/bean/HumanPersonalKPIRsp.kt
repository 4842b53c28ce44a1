/*
 * Holds a performance summary with per-month scores, with no key annotations, so properties keep
 * their names as written.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * 绩效
 */
data class HumanPersonalKPIRsp(val data: KPIBean?) : Serializable {
    /**
     * Every score is a string, so max, min and avg must be converted before any arithmetic.
     */
    data class KPIBean(val maxScore: String?, val minScore: String?,
                       val avgScore: String?,
                       val dataList: List<DataListBean>?) : Serializable {
        /**
         * One row per month, with mouth as the month key.
         */
        data class DataListBean(val mouth: String?, val monthlyScore: String?,
                                val yearScore: String?) : Serializable
    }
}
