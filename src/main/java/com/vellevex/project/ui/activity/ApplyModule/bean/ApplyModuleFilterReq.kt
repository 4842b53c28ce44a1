/*
 * Serializable request carrying one mutable, nullable type string.
 */
package com.vellevex.project.ui.activity.ApplyModule.bean

import java.io.Serializable

data class ApplyModuleFilterReq(
    var type: String?
): Serializable
