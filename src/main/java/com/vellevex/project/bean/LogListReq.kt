package com.vellevex.project.bean

import java.io.Serializable

/**
 * description: 日志列表请求参数
 */
data class LogListReq(

        var logCategory: Int, //日志类别
        var page: Int,
        var projectId: String?,
        var size: Int,

        var startTime: String? = "",
        var endTime: String? = "",
        var num: String? = ""

) : Serializable
