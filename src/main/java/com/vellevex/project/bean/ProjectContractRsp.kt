/*
 * Holds an optional list of contract records. Every record field is nullable text except one
 * Boolean flag, which defaults to false, and Serializable lets whole instances be passed around.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProjectContractRsp(
    val data: List<ContractBean>? = null
) : Serializable {
    /**
     * The var fields can change after creation, and doing so changes equals and hashCode.
     */
    data class ContractBean(
        val projectName: String?,
        val partyA: String?,
        val serviceTypeName: String?,
        val projectInvest: String?,
        val agreementAmount: String?,
        val bidDate: String?,
        val signDate: String?,
        val startDate: String?,
        val endDate: String?,
        var payExplain: String?,
        val biddingAnnounce: String?,
        val noticeAward: String?,
        val officialAgreementFile: String?,
        val id: String?,
        var title: String?,
        var payExplainEditable: Boolean = false
    ) : Serializable
}
