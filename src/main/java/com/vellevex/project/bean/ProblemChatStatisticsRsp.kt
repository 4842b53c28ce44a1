/*
 * Response with a nullable list of per-category counts by date, plus a type string and non-null
 * isCheck flag.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProblemChatStatisticsRsp(
    var list: List<ProblemChatStatistics>?,
    var type: String?,
    var isCheck: Boolean
):Serializable{
    data class ProblemChatStatistics(
        var category: String?,
        var count: Int,
        var date:String?,
    ):Serializable
}
