/*
 * Gson-mapped family member response whose "Data" array becomes ListBean entries;
 * MyInfoFamilyEditReq reuses the same ListBean to send edited entries back.
 */
package com.vellevex.user.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyInfoFamilyRsp(
    @SerializedName("Data")
    val data: List<ListBean>
) : Serializable {
    /**
     * All fields default to "", so Gson has a no-arg constructor; UserId and Remark lack
     * SerializedName, so their JSON keys are exactly "UserId" and "Remark".
     */
    data class ListBean(
        @SerializedName("Id")
        var id: String? = "",
        @SerializedName("Name")
        var name: String? = "", // 姓名
        @SerializedName("Relationship")
        var relationship: String? = "", // 与你关系
        @SerializedName("ContactInformation")
        var contactInformation: String? = "", // 联系电话
        @SerializedName("Age")
        var age: String? = "", // 年龄
        var UserId: String? = "",
        @SerializedName("Creator")
        var creator: String? = "",
        @SerializedName("Birthday")
        var birthday: String? = "",
        @SerializedName("WorkUnit")
        var workUnit: String? = "", // 工作单位
        var Remark: String? = "", // 备注
        @SerializedName("BirthdayStr")
        var birthdayStr: String? = "",
    ) : Serializable
}
