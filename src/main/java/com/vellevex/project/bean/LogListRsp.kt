/*
 * Holds one page of log list results as a serializable response: the entries in content plus
 * paging counts and first/last flags, all nullable.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * description: 日志的列表回调
 */
data class LogListRsp(

        val content: List<Content>?,
        val first: Boolean?,
        val last: Boolean?,
        val number: Int?,
        val numberOfElements: Int?,
        val size: Int?,
        val sort: Sort?,
        val totalElements: Int?,
        val totalPages: Int?
) : Serializable {
    /**
     * One log entry in the list; category is its only non-nullable field.
     */
    data class Content(
            val logId: String?, //日志的id
            val logTitle: String?,
            val varName: String?,
            val areaId: String?,
            val category: Int, //日志类别
            val reportId: String? //日志上报id
    ) : Serializable

    /**
     * Declares no properties, so it carries no sort details.
     */
    class Sort : Serializable

}
