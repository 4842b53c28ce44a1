/*
 * Wraps a nullable RootData in a Serializable response that holds project, user and project person
 * IDs, each with its name.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

/**
 * 质量巡检管理新增返回
 */
data class QCManagementAddPreRsp(val data: RootData?) : Serializable {
    /**
     * All six fields are read-only and nullable.
     */
    data class RootData(val projectId:String?,
                        val projectName:String?,
                        val userId:String?,
                        val userName:String?,
                        val projectPersonId:String?,
                        val projectPersonName:String?
    ) : Serializable
}
