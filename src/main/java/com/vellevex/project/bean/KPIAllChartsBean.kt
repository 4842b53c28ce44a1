/*
 * Wraps a nullable list of KPIALLData entries whose constructor defaults are zero or empty.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class KPIAllChartsBean(
        val data: List<KPIALLData>?
) : Serializable {
    data class KPIALLData(
            val avg: Float? = 0f,
            val score: String? = "",
            val month: String? = "",
            val count: Int = 0
    ) : Serializable
}
