/*
 * Wraps one nullable chart summary of head counts by pass outcome, with both classes Serializable.
 */
package com.vellevex.project.bean

import java.io.Serializable

class PerformanceChartRsp(val data: PerformanceChartBean?):Serializable{
    /**
     * The counts are non-nullable Int, while the two time strings may be null.
     */
    data class PerformanceChartBean(val dataTime:String?,
                                    val countPeople:Int,
                                    val passPeople:Int,
                                    val noPassPeople:Int,
                                    val excellentPeople:Int,//优秀人数
                                    val yearMonth:String?):Serializable//查询时间月份

}
