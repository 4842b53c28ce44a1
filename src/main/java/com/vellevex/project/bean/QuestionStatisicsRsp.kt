/*
 * Holds question statistics as serializable data: per-category entries with unfinished, passed and
 * failed counts, and a flat list of per-category totals; both lists default to empty.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class QuestionStatisicsRsp(
        val list: List<X> = emptyList(),
        val totalProblem: List<TotalProblem> = emptyList()
) : Serializable {

        data class X(
            val type : String = "",
            val name : String = "",
            val sum : Sum
        ):Serializable{
            /**
             * No defaults here, so all three counts must be supplied when constructing.
             */
            data class Sum(
                    //未完成数量
                val unfinish : Int,
                    //合格
                val finishPass : Int,
                //不合格
                val finishNoPass : Int
            ):Serializable
        }

        /**
         * sum is nullable with a default of zero, so readers must handle a null total.
         */
        data class TotalProblem(
            val type : String = "",
            val name : String = "",
            val sum : Int? = 0
        ) : Serializable


}
