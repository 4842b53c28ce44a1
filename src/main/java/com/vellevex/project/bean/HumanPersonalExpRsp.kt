package com.vellevex.project.bean

import java.io.Serializable

/**
 * 工作经历列表
 */
data class HumanPersonalExpRsp(val data: List<ExpBean>?) : Serializable {
    /**
     * Job and Name are non-null. Name and DeptName are var, so they can change after creation.
     */
    data class ExpBean(val BeginDate: String?,
                       val EndDate: String?,
                       val Job: String, var Name: String, var DeptName: String?) : Serializable
}
