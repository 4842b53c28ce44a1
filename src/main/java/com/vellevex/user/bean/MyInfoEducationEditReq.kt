/*
 * Builds an education-edit request that Gson writes as JSON, with each ListBean becoming one list
 * entry with capitalised keys.
 */
package com.vellevex.user.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyInfoEducationEditReq(
        var data: List<ListBean>? = null
) : Serializable {

    data class ListBean(
            @SerializedName("SchoolName")
            var schoolName: String? = "",
            @SerializedName("Job")
            var job: String? = "",
            @SerializedName("Specialty")
            var specialty: String? = "",
            @SerializedName("ReMark")
            var reMark: String? = "",
            @SerializedName("Creator")
            var creator: String? = "",
            @SerializedName("BeginDate")
            var beginDate: String? = "",
            @SerializedName("EndDate")
            var endDate: String? = "",
            @SerializedName("Id")
            var id: String? = ""
    ) : Serializable

}
