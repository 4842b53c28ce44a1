package com.vellevex.project.ui.activity.NewPerformance.bean

import java.io.Serializable

/**
 * <pre>
 *     desc   : 项目绩效列表请求
 * </pre>
 */
data class ProjectPerformanceListReq(
        var checkMonth: String? = null,
        var projectId: String? = null, // 传入负责人时为负责人项目id,任职经理时为找到的项目id
        var type: Int? = null, // 考核类型表  1-员工绩效考核 2-部门、项目经理绩效考核 3-项目绩效考核
        var performanceId: String? = null
) : Serializable
