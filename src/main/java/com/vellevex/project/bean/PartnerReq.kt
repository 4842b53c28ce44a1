/*
 * Carries a partner's id, job, name, tel and unitsId, all nullable, as a serializable request.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class PartnerReq(
    val id: String?,
    val job: String?,
    val name: String?,
    val tel: String?,
    val unitsId: String?
) : Serializable
