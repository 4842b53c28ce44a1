/*
 * Holds a work experience list as Gson-filled, Serializable data, with dates kept as the strings
 * the JSON carries.
 */
package com.vellevex.project.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 工作经历列表
 */
data class HumanPersonalExpRsp(val data: List<ExpBean>?) : Serializable {
    /**
     * name and DeptName are var, so callers can change them after parsing; DeptName has no
     * annotation and is matched by its own name.
     */
    data class ExpBean(@SerializedName("BeginDate")
                       val beginDate: String?,
                       @SerializedName("EndDate")
                       val endDate: String?,
                       @SerializedName("Job") val job: String, @SerializedName("Name") var name: String, var DeptName: String?) : Serializable
}
