/*
 * Response model holding a list of person records, each with organization, post, contact details
 * and entry and end times as nullable strings.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class HumanNewRsp(
    val `data`: List<HumanNewBean>
):Serializable{
    data class HumanNewBean(
        val nickname: String?,
        val organization: String?,
        val post: String?,
        val id: String?,
        val endTime: String?,
        val entryTime: String?,
        val phone: String?,
        val postName: String?,
        val name: String?
    ):Serializable
}
