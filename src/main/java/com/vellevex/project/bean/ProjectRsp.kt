package com.vellevex.project.bean

import java.io.Serializable

/**
 * 项目详情参数
 */
data class ProjectRsp(
    val id: String?,                  //项目ID
    val projectId: String?,           //项目编号
    val state: String?,               //项目状态
    val userId: String?,              //用户ID
) : Serializable
