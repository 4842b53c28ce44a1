/*
 * Serializable request holding a payer's nullable id, name, bank, account, tfn, address and phone,
 * plus projectId.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class RosterEditReq(
    var id: String?,
    var payerName: String?,
    var payerBank: String?,
    var payerAccount: String?,
    var payerTfn: String?,
    var payerAddress: String?,
    var payerPhone: String?,
    // 项目Id
    var projectId: String?
): Serializable
