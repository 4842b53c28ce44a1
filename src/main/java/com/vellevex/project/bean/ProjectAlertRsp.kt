/*
 * Serializable response whose data defaults to null and holds nullable isPush and noteMassage
 * values.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProjectAlertRsp(val data: RootData? = null) : Serializable {

    data class RootData(
        val isPush: Int?,
        val noteMassage: String?
    ) : Serializable
}
