package com.vellevex.user.bean

import java.io.Serializable

/**
 * Unlike the other responses, Data is non-null here.
 */
data class MyInfoFamilyRsp(
    val Data: List<ListBean>
) : Serializable {
    /**
     * Every field defaults to an empty string but still accepts null.
     */
    data class ListBean(
        var Id: String? = "",
        var Name: String? = "", // 姓名
        var Relationship: String? = "", // 与你关系
        var ContactInformation: String? = "", // 联系电话
        var Age: String? = "", // 年龄
        var UserId: String? = "",
        var Creator: String? = "",
        var Birthday: String? = "",
        var WorkUnit: String? = "", // 工作单位
        var Remark: String? = "", // 备注
        var BirthdayStr: String? = "",
    ) : Serializable
}
