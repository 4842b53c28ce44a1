package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean

import java.io.Serializable

/**
 * 操作证筛选条件
 */
class SpecialOparetionConditionItem {
  var name: String? = ""//姓名
  var craft = ""//工种
  var onDutyText = "在岗"//是否在岗title
  var onDutyInfo = "0"//是否在岗content
  var allLabel = "全部"//全部
  var projectId = ""
  private var page = 0


  fun getProjectId2() = projectId
  fun getPage() = page
  /**
   * Records the page so getPage returns the last page requested; each request asks for 20 rows by
   * default.
   */
  fun toReqItem(newPage: Int): ReqItem {
    page = newPage
    return ReqItem(projectId, name, craft, onDutyInfo, page)
  }

  data class ReqItem(val projectId: String? = "", val name: String? = "", val craft: String = "", val onDutyInfo: String = "", val page: Int = 0, var size: Int = 20) :
    Serializable
}
