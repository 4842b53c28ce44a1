/*
 * Models a serializable evaluation submission keyed by applyUserId, holding separate personnel and
 * business department evaluations, each with assessor details, state, totals and a list of scored
 * items.
 */
package com.vellevex.project.bean

import java.io.Serializable

class InterviewEvaluteSubmitReq(
    var applyUserId: String? = "",
    var personnelDept: EvaluteRootBean?=null,
    var businessDept: EvaluteRootBean?=null
) : Serializable {
    data class EvaluteRootBean(
        var assessor: String? = null,
        var assessorId: String? = "",
        var state: String?="",
        var item1: String? = null,
        var item2: String? = null,
        var total: String? = "",
        var items: MutableList<EvaluteSubmitBean>? = null
    ) : Serializable

    /**
     * One scored item; weight is an Int defaulting to 0, while grade and score are strings.
     */
    data class EvaluteSubmitBean(
        var grade: String? = "",
        var normId: String? = "",
        var score: String? = "",
        var weight: Int? = 0
    ) : Serializable


}
