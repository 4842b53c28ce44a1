/*
 * Holds one contract record wrapped in data, mapped by Gson from JSON keys and Serializable so it
 * can be passed whole.
 */
package com.vellevex.project.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 合同信息
 */
data class HumanPersonalContractRsp(val data: ContractBean?) : Serializable {
    /**
     * SigningCycle and Remark have no annotation, so Gson reads them under those exact names; the
     * other fields map to StartTime, Month, EndTime and HTFJ.
     */
    data class ContractBean(@SerializedName("StartTime") val startTime: String?, val SigningCycle: String?,
                            @SerializedName("Month")
                            val month: String,
                            @SerializedName("EndTime") val endTime: String?, @SerializedName("HTFJ") val hTFJ: List<String>?,
                            val Remark: String?) : Serializable
}
