/*
 * Holds a Gson-parsed response whose "Data" key maps to a single nullable BasicBean record. Both
 * classes implement Serializable so the whole object can be passed on as one value, and callers
 * must allow for null at every level.
 */
package com.vellevex.user.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyInfoBasicRsp(
        @SerializedName("Data")
        val data: BasicBean?
): Serializable{
    data class BasicBean(
        var id: String?,
        var avatar: String?,
        var name: String?,
        var code: String?,
        var phone: String?,
        var idCard: String?,
        var employeeStatus: String?,
        var orgName: String?,
        var post: String?,
        var joinTime: String?,
        var sex: String?,
        var major: String?,
        var urgentName: String?,
        var urgentPhone: String?,
        var isMarriage: String?,
        var residence: String?,
        var education: String?,
        var graduatedForm: String?,
        var faProvice: String?,
        var faCity: String?,
        var faArear: String?,
        var faAddress: String?,
        var currentProvic: String?,
        var currentCity: String?,
        var currentArear: String?,
        var currentAddress: String?
        ): Serializable
}
