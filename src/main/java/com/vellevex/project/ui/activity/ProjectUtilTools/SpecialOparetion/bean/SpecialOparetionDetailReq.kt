package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean

import java.io.Serializable

/**
 * 操作证详情请求
 */
data class SpecialOparetionDetailReq(
  val id: String? = "",//id
  val projectId: String? = "",//项目id
  val operateNumber: String? = ""//操作证编号
) : Serializable
