package com.vellevex.user.bean

import java.io.Serializable

/**
 * Data may be null, so treat it like an empty list. ListBean must stay Serializable too.
 */
data class MyInfoEducationRsp(
    val Data: List<ListBean>?
) : Serializable {
    data class ListBean(
        var BeginDateStr: String? = "",
        var EndDateStr: String? = "",
        var BeginDate: String? = "",
        var EndDate: String? = "",
        var Creator: String? = "",
        var SchoolName: String? = "", // 学校名称
        var Job: String? = "", // 岗位
        var Specialty: String? = "", // 所学专业
        var ReMark: String? = "", // 说明
        var Id: String? = "",
    ) : Serializable
}
