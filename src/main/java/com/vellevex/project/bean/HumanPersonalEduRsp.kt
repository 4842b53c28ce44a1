package com.vellevex.project.bean

import java.io.Serializable

/**
 * 教育信息
 */
data class HumanPersonalEduRsp(val data: List<EduBean>?) : Serializable {
    /**
     * All fields may be null, and dates stay raw strings. Stays Serializable because the outer
     * list holds these.
     */
    data class EduBean(val SchoolName: String?, val Specialty: String?,
                       val Job: String?,
                       val BeginDate: String?, val EndDate: String?) : Serializable
}
