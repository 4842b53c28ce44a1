/*
 * Serializable response describing one problem flow, with its reporter, content, participant
 * names, times and replies, plus an isCanReply flag held beside the flow.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class CooperationDetailRsp(val data: RootBean?) : Serializable {

    data class RootBean(
        val isCanReply: String? = "",
        val problemFlow: ProblemFlow?
    ) : Serializable

    data class ProblemFlow(
        val id: String?,
        val reportName: String?,
        val content: String?,
        val flowUserNames: String?,
        val createTime: String?,
        val appointTime: String?,
        val pfReplyList: List<PfReplyList>?
    ) : Serializable

    data class PfReplyList(
        val id: String?,
        val content: String?,
        val userName: String?,
        val createTime: String?
    ) : Serializable
}
