/*
 * Serializable delete request carrying an id, with status defaulting to "1".
 */
package com.vellevex.project.ui.activity.ApplyModule.bean

import java.io.Serializable

data class ApplyModuleDeleteReq(
    var id: String,
    val status: String = "1"
): Serializable
