/*
 * Models a performance response in three nested levels: a user's profile and score summary, their
 * assessment records, and each record's indicator details. Every field is nullable, so readers
 * must null-check each value.
 */
package com.vellevex.project.bean

import java.io.Serializable

class PerformanceRsp(val data: PerformanceRoot?):Serializable{
    /**
     * totalScore is a nullable Double, but the max, average and min scores arrive as strings.
     */
    data class PerformanceRoot(val userId:String?,
                               val userName:String?,
                           val organization:String?,
                           val post:String?,
                           val totalScore:Double?,
                           val accessTime:String?,
                           val maxScore:String?,
                           val avgScore:String?,
                           val minScore:String?,
                           val entryTime:String?,
                           val data:List<PerformanceListBean>?):Serializable{
        /**
         * Each record keeps its own total as a string and lists its indicator rows in details.
         */
        data class PerformanceListBean(val totalScore:String?,//总绩效
                                       val accessTime:String?,
                               val remark:String?,
                               val type:String?,
                               val postName:String?,
                               val details:List<PerformanceSubListBean>?):Serializable{
            /**
             * One indicator row; weight and score are strings, so any arithmetic needs parsing
             * first.
             */
            data class PerformanceSubListBean(val itemName:String?,//指标
                                              val weight:String?,//权重
                                              val score:String?,//对应得分
                                              val type:String?,
                                              val assessorPost:String?,
                                              val remark:String?,
                                              val assessor:String?):Serializable//评估人
        }
    }
}
