package com.vellevex.user.bean

import java.io.Serializable

data class MyInfoEducationEditReq(
        var data: List<ListBean>? = null
) : Serializable {

    /**
     * Defaults apply only when an argument is omitted; every field still accepts null.
     */
    data class ListBean(
            var SchoolName: String? = "",
            var Job: String? = "",
            var Specialty: String? = "",
            var ReMark: String? = "",
            var Creator: String? = "",
            var BeginDate: String? = "",
            var EndDate: String? = "",
            var Id: String? = ""
    ) : Serializable

}
