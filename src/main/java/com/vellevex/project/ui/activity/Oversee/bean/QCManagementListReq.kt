package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

/**
 * 质量巡检管理列表请求
 */
data class QCManagementListReq(
    /**项目ID*/
    var projectId: String? = null,

    /**巡检类型 */
    var qcType: String? = null
) : Serializable
