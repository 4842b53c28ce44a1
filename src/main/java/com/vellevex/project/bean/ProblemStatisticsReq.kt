/*
 * Serializable holder for three nullable filters: project ID, problem state and project type.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProblemStatisticsReq(
    var projectId: String?,   //项目ID
    var state: String?,    //	问题状态
    var workType: String?   //	项目类型
) : Serializable
