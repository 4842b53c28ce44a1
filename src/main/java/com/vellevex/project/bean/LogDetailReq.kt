package com.vellevex.project.bean

import java.io.Serializable

/**
 * description: 日志详情请求参数
 */
data class LogDetailReq(

        var areaId: String?, //专业ID
        var logCategory: Int, //日志类别
        var logId: String?, //日志ID
        var logTime: String?,   //日志日期
        var projectId: String?,
        var reportId: String?,
        var state: String?,  //审批状态

        var startTime: String? = "",
        var endTime: String? = ""
) : Serializable
