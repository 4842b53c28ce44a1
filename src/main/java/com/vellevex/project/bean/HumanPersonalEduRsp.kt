/*
 * Holds an education history list as Gson-filled, Serializable data, with each entry's dates kept
 * as raw strings, so no parsing or ordering happens here.
 */
package com.vellevex.project.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 教育信息
 */
data class HumanPersonalEduRsp(val data: List<EduBean>?) : Serializable {
    /**
     * One school entry; every field is nullable, so a record with any key missing still
     * deserializes.
     */
    data class EduBean(@SerializedName("SchoolName") val schoolName: String?, @SerializedName("Specialty") val specialty: String?,
                       @SerializedName("Job")
                       val job: String?,
                       @SerializedName("BeginDate") val beginDate: String?, @SerializedName("EndDate") val endDate: String?) : Serializable
}
