/*
 * Models an interview evaluation response: a user summary plus written and unwritten lists of
 * evaluation items, where each item can nest child items of its own type. Every class is
 * Serializable, which Java serialization requires for each object reachable in the nested tree.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class InterviewEvaluteRsp(
    val data: EvaluteDataBean? = null
) : Serializable {
    data class EvaluteDataBean(
        val user: UserBean? = null,
        val isWritten: List<EvaluteBean>? = null,
        val notWritten: List<EvaluteBean>? = null,
    ) : Serializable

    data class UserBean(
        val name: String?,
        val sex: String?,
        val id: String?,
        val age: String?,
        val interviewDate: String?,
        val postName: String?,
        val isWritten :String?,
        val applyState: String?
    ) : Serializable

    /**
     * Only score, grade, item1, item2, editable and hideBall are var, so only these can change
     * after construction.
     */
    data class EvaluteBean(
        var score: String?,
        val weight: Int?,
        val id: String?,
        var grade: String?,
        var item1: String?,
        val type: Int = 0,
        val name: String?,
        val vereist: Int = 0,
        var item2: String?,
        val childNode: List<EvaluteBean>? = null,
        var editable: Boolean = true,
        var hideBall: Boolean = false,
        val nodeType: String?//	子节点评分时      0不评分子节点 1 子节点取平均 2 子节点取权重和
    ) : Serializable {
        /**
         * True only when editable is true and vereist is exactly 1; vereist 2, or editable false,
         * gives false.
         */
        fun nonull(): Boolean {
            return editable && vereist == 1
        }
    }

}
