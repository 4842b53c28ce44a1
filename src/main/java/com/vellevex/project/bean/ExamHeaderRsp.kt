/*
 * Models a header response as a code and message plus optional person details, each with two score
 * cards and two score summaries, all Serializable.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ExamHeaderRsp(
    val code: String,
    val msg: String,
    val data: ExamHeaderBean?
) : Serializable {
    data class ExamHeaderBean(
        val nickname: String?,
        val post: String?,
        val organization: String?,
        val syntheticAbility: CardBean?,
        val competence: CardBean?,
        val competenceScore: ScoreBean?,
        val syntheticAbilityScore: ScoreBean?
    ) : Serializable {
        /**
         * Unlike the nullable fields above, these numbers are declared non-null.
         */
        data class CardBean(
            val examinationNumber: Int,
            val totalPoints: Float,
            val exams: Int,
            val absent: Int
        ) : Serializable

        data class ScoreBean(
            val paperScore: Int,
            val avgScore: Float
        ) : Serializable
    }
}
