/*
 * Holds paging and filter fields for a training course list request; each filter is a nullable
 * string that defaults to empty.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * Pages default to 10 items, starting at page 0.
 */
data class TrainCourseListReq(
    var pageSize: Int = 10, //每页显示数
    var pageNo: Int = 0, //页码
    var name: String? = "",//培训课程
    var year: String? = "",
    var type: String? = "",
    var speakerName: String? = "",//讲师姓名
    var minScore: String? = "",//教师评分最小
    var maxScore: String? = "",
    var startTime: String? = "",
    var endTime: String? = ""
) : Serializable
