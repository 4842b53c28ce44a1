package com.vellevex.project.bean

import java.io.Serializable

/**
 * 保存费用说明请求参数
 */
data class ProjectSavePayExplainReq(
    val id: String,                             //【必传】项目ID
    val payExplain: String?                     //费用说明
) : Serializable
