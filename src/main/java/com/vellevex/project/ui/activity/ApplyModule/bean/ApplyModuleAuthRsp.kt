/*
 * Serializable response whose nullable data holds an evaluation type, defaulting to 0, and an org
 * id.
 */
package com.vellevex.project.ui.activity.ApplyModule.bean

import java.io.Serializable

data class ApplyModuleAuthRsp(
    val data: RootData?
): Serializable {
    data class RootData(
        val evalType: Int = 0,
        val orgId: String?
    ): Serializable
}
