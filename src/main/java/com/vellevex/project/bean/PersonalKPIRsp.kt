/*
 * Immutable, Serializable response tree whose data node nests one Score summary and a list of
 * Monthly entries, every leaf value a string.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class PersonalKPIRsp(
    val data: KPIData?,

    ) : Serializable {

    data class KPIData(
        val score: Score?,
        val monthly: List<Monthly?>?,

        ) : Serializable {
        data class Monthly(
            val mouth: String? = "",
            val average: String? = "",
            val score: String? = "",
        ) : Serializable

        data class Score(
            val date: String? = "",
            val month: String? = "",
            val score: String? = "",
            val averageScore: String? = "",
        ) : Serializable
    }
}
