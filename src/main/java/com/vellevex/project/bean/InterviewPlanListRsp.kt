/*
 * Wraps a nullable list reusing the InterviewListRsp.InterviewListBean item type.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class InterviewPlanListRsp(
        val `data`: List<InterviewListRsp.InterviewListBean>?
) : Serializable
