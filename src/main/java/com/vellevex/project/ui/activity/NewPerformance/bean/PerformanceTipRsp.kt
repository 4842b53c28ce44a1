/*
 * Response holding five optional hint strings under a nullable data field. The nested RootData
 * must also stay Serializable for the wrapper to serialize.
 */
package com.vellevex.project.ui.activity.NewPerformance.bean

import java.io.Serializable

data class PerformanceTipRsp(
        val data: RootData?
) : Serializable {
    data class RootData(
            val HINT_PARAMETER: String?,
            val HINT_OTHER_ASSESSMENT: String?,
            val HINT_DIRECTOR_ASSESSMENT: String?,
            val HINT_PERFORMANCE_ADJUSTMENT: String?,
            val HINT_DEFAULT_SUBMIT: String?
    ) : Serializable
}
