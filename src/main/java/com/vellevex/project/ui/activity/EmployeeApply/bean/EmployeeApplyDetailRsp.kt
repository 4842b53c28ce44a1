/*
 * Models the detail response of one apply record. A nullable root carries the project, creator,
 * year, month, day and remark, plus a list of per-post lines that EmployeeApplyEditAdapter renders
 * as rows. All three classes implement Serializable.
 */
package com.vellevex.project.ui.activity.EmployeeApply.bean

import java.io.Serializable

data class EmployeeApplyDetailRsp(val data: RootBean?) :
    Serializable {

    data class RootBean(
            var month: String? = "",
            var year: String? = "",
            var creatorId: String? = "",
            val projectName: String? = "",
            var day: String? = "",
            val creator: String? = "",
            var remark: String? = "",
            var projectId: String? = "",
            var id: String? = "",
            var peopleInfo: MutableList<DetailItem>? = null,
            var updateTime: Long = 0L
    ) : Serializable

    data class DetailItem(
            var index: Int? = 0,
            var number: Int? = 0,
            var postId: String? = "",
            var postName: String? = "",
            var specialty: String? = "",
            var time: String? = ""
    ) : Serializable
}
