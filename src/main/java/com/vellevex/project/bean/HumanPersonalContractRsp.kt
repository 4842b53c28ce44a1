package com.vellevex.project.bean

import java.io.Serializable

/**
 * 合同信息
 */
data class HumanPersonalContractRsp(val data: ContractBean?) : Serializable {
    /**
     * Month is the only non-null field. Stays Serializable because the outer response holds one.
     */
    data class ContractBean(val StartTime: String?, val SigningCycle: String?,
                            val Month: String,
                            val EndTime: String?, val HTFJ: List<String>?,
                            val Remark: String?) : Serializable
}
