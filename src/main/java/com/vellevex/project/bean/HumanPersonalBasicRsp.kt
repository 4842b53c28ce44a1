package com.vellevex.project.bean

import java.io.Serializable

/**
 * data is nullable, so callers must handle a missing BasicBean.
 */
data class HumanPersonalBasicRsp(
    val `data`: BasicBean?
):Serializable{
    /**
     * Every field, Age included, is a nullable String.
     */
    data class BasicBean(
        val id: String?,
        val HeadPortrait: String?,
        val Age: String?,
        val UserName: String?,
        val Sex: String?,
        val OrgName: String?,
        val DeptName: String?,
        val TitleName: String?,
        val Phone: String?,
        val UserCode: String?,
        val FileNumber: String?,
        val IdCard: String?,
        val UserStatus: String?,
        val Education: String?,
        val Major: String?,
        val JoinTiem: String?,
        val Email: String?,
        val QQ: String?,
        val Address: String?
    ):Serializable
}
