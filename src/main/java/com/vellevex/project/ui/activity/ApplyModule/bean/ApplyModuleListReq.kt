/*
 * Serializable paged list request: page 0 and size 20 by default, type and sort default to "1",
 * and the other filters to empty strings.
 */
package com.vellevex.project.ui.activity.ApplyModule.bean

import java.io.Serializable

data class ApplyModuleListReq(
    var pageNo: Int = 0,
    var pageSize: Int = 20,
    var type: String? = "1",//页面的类型
    var name: String? = "",//名称
    var evalScore: String? = "",//评估得分
    var workCategory: String? = "",//工作类别
    var workType: String? = "",//工作类型
    var evalStatus: String? = "",//评估状态
    var orgId: String? = "",//所属部门
    var sort: String? = "1",//排序

    ) :  Serializable
