/*
 * Holds a response wrapping one nullable DetailItem of nullable strings and integers.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class InterviewPlanDetailRsp(
        val `data`: DetailItem?
) : Serializable {
    /**
     * DetailItem must be Serializable too, since serializing the wrapper writes it.
     */
    data class DetailItem(
            val name: String?,
            val eMail: String?,
            val postName: String?,
            val deptName: String?,
            val backFiled1: String?,
            val orderTime: String?,
            val adviceState: Int?,
            val backFiled: Int?,
            val attachment: String?
    ) : Serializable
}
