/*
 * Response model for one person's profile, which Gson maps from JSON keys that begin with capital
 * letters.
 */
package com.vellevex.project.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HumanPersonalBasicRsp(
    val `data`: BasicBean?
):Serializable{
    data class BasicBean(
        val id: String?,
        @SerializedName("HeadPortrait")
        val headPortrait: String?,
        @SerializedName("Age")
        val age: String?,
        @SerializedName("UserName")
        val userName: String?,
        @SerializedName("Sex")
        val sex: String?,
        @SerializedName("OrgName")
        val orgName: String?,
        @SerializedName("DeptName")
        val deptName: String?,
        @SerializedName("TitleName")
        val titleName: String?,
        @SerializedName("Phone")
        val phone: String?,
        @SerializedName("UserCode")
        val userCode: String?,
        @SerializedName("FileNumber")
        val fileNumber: String?,
        @SerializedName("IdCard")
        val idCard: String?,
        @SerializedName("UserStatus")
        val userStatus: String?,
        @SerializedName("Education")
        val education: String?,
        @SerializedName("Major")
        val major: String?,
        @SerializedName("JoinTiem")
        val joinTiem: String?,
        @SerializedName("Email")
        val email: String?,
        @SerializedName("QQ")
        val qQ: String?,
        @SerializedName("Address")
        val address: String?
    ):Serializable
}
