/*
 * Serializable request pairing a task id with an isHasten flag that defaults to "0".
 */
package com.vellevex.project.ui.activity.WorkTask.bean

import java.io.Serializable

data class WorkTaskUrgeReq(var id: String?, val isHasten: String = "0") : Serializable
