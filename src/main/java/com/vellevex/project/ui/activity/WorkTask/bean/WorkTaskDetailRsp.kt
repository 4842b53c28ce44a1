/*
 * Detail reply whose nullable data reuses the task start-request shape.
 */
package com.vellevex.project.ui.activity.WorkTask.bean

import java.io.Serializable

data class WorkTaskDetailRsp(
    val `data`: WorkTaskStartReq?
) : Serializable
