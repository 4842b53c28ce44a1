/*
 * Submit request carrying a performanceId, a checkStatus code and an optional list of scored,
 * remarked items. Both levels are Serializable.
 */
package com.vellevex.project.ui.activity.NewPerformance.bean

import java.io.Serializable

data class ProjectPerformanceSubmitReq(
        var performanceId: String?,
        var checkStatus: String?, //0-不通过 1-通过 2-驳回
        var upSecondList: List<ListItem>? = null
) : Serializable {
    /**
     * score and remark have no defaults, so each item must be given them explicitly, even as null.
     */
    data class ListItem(
            var id: String? = null,
            var score: Float?,
            var remark: String?,
            var performanceId: String? = null
    ) : Serializable
}
