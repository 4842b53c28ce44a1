/*
 * Holds one page of the certificate list. Its ListBean rows feed SpecialOparetionListAdapter,
 * which reads status and onDutyInfo for the colors.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean

import java.io.Serializable

data class SpecialOparetionListRsp(val pageCount: Int?, val data: List<ListBean>, val total: String?) : Serializable {
  data class ListBean(
    val status: String?,//证件状态
    val id: String?,
    val onDutyInfo: String?,//在岗信息
    val name: String?,//姓名
    val validity: String,//有效期
    val operateNumber: String,//编号
    val craft: String//工种
  ) : Serializable
}
