/*
 * Serializable response model for a paged approval list: Info holds the paging counters, and two
 * nullable lists carry entries of the same WorkFlowToDo type.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class MyApprovalListRsp(
    var info: Info?,
    var workFlowToDos: List<WorkFlowToDo>?,
    var workFlows: List<WorkFlowToDo>?
):Serializable{
    data class Info(
        var pageNo: Int,
        var pageSize: Int,
        var pageTotal: Int,
        var totalCount: Int
    ):Serializable
    /**
     * Every field here is a nullable String, so readers must handle null values.
     */
    data class WorkFlowToDo(
        var workId: String?,
        var workType: String?,
        var workTitle: String?,
        var workLaunchTime: String?,
        var dept: String?,
        var approvalStatue: String?,
        var status: String?,
        var applicant: String?
    ):Serializable
}
