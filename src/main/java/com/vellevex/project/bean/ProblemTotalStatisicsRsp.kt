/*
 * Serializable result that pairs a nullable list of counted entries with a non-null total and a
 * nullable type.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProblemTotalStatisicsRsp (
    var list:List<ProblemTotalStatisics>?,    //统计列表
    var total:Int,    //合计
    var type:String?    //类型
):Serializable
{
    // Each entry gives a problem count, always an Int, for one category and state.
    data class ProblemTotalStatisics(
        var category:String?,    //分类
        var count:Int,      //问题数量
        var state:String?    //状态
    ):Serializable
}
