/*
 * Holds a training list reply: a nullable code, a nullable message and a nullable list of course
 * entries.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * 功能描述：培训项目列表的响应数据类
 */
data class TrainListRsp(val code: String?, val msg: String?, val data: List<TrainListBean>?) : Serializable {
    /**
     * Scores are kept as Strings and flags as nullable Ints, so callers must null-check and parse
     * them before use.
     */
    data class TrainListBean(
            val getScore: String?, //已获取标准分
            val courseName: String?, //课程名
            val isDone: Int?, //是否完成
            val dueScore: String?, //应修标准分
            val isRequired: Int?, //是否是必修课
            val startTime: String?, //开始时间
            val endTime: String?, //结束时间
            val pattern: Int?, //上课方式
            val location: String?, //上课地点
            val completeTime: String?//完成时间
    ) : Serializable
}
