/*
 * Gson-mapped education history response: the "Data" JSON array becomes a list of ListBean school
 * records, and data is null when that key is absent or null.
 */
package com.vellevex.user.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyInfoEducationRsp(
    @SerializedName("Data")
    val data: List<ListBean>?
) : Serializable {
    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps "" for
     * any key missing from the JSON.
     */
    data class ListBean(
        @SerializedName("BeginDateStr")
        var beginDateStr: String? = "",
        @SerializedName("EndDateStr")
        var endDateStr: String? = "",
        @SerializedName("BeginDate")
        var beginDate: String? = "",
        @SerializedName("EndDate")
        var endDate: String? = "",
        @SerializedName("Creator")
        var creator: String? = "",
        @SerializedName("SchoolName")
        var schoolName: String? = "", // 学校名称
        @SerializedName("Job")
        var job: String? = "", // 岗位
        @SerializedName("Specialty")
        var specialty: String? = "", // 所学专业
        @SerializedName("ReMark")
        var reMark: String? = "", // 说明
        @SerializedName("Id")
        var id: String? = "",
    ) : Serializable
}
