/*
 * Serializable request holding a reimbursement type and id, both defaulting to empty strings.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ReimbursementTravelDeleteReq(
        /**
         * 报销类型
         */
        val type: String? = "",
        val id: String? = ""
): Serializable
