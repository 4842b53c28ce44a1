/*
 * Response model holding an optional list of records. Every record field is a nullable string, so
 * callers must handle a null list and any absent value.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.bean

import java.io.Serializable

data class RCListRsp(
    val data: List<ListItem>?
) : Serializable {
    /**
     * Each item is Serializable too: Java serialization of the outer object walks into the list,
     * and a non-serializable element would throw NotSerializableException.
     */
    data class ListItem(
        val id: String?,
        val registeNO:String?,
        val nickName:String?,
        val professionalTitle:String?,
        val titleSpecial:String?,
        val userEdu:String?,
        val userSpecial:String?,
        val userOrgId:String?,
        val userOrgName:String?,
        val certBelo:String?,
        val userJoinDate:String?,
        val userIdCard:String?,
        val insuBelo:String?,
        val userStatus:String?,
        val registerType:String?,
        val registerSign:String?,
        val endDate:String?,
        val zy:String?,
        val age:String?,
        val archive:String?,
        val remark:String?,
        val fileUrl:String?,
        val userRemark:String?
    ) : Serializable
}
