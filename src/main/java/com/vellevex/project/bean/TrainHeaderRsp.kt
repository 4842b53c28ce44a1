/*
 * Holds a response made of a code, a message and a nested bean of training counts, scores, text
 * fields and a total. Every field is nullable. Both classes implement Serializable.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * The nested bean must also be Serializable: Java serialization of this object also writes data,
 * and would throw NotSerializableException otherwise.
 */
data class TrainHeaderRsp(val code: String?,
                          val msg: String?,
                          val data: TrainHeaderBean?) : Serializable {

    /**
     * Counts and scores are Int? while totalPoints is Float?, so callers must handle null before
     * doing arithmetic.
     */
    data class TrainHeaderBean(val orgName: String?,
                               val nickName: String?,
                               val requiredCount: Int?,
                               val requiredDoneCount: Int?,
                               val requiredNotDoneCount: Int?,
                               val unRequiredCount: Int?,
                               val unRequiredDoneCount: Int?,
                               val unRequiredNotDoneCount: Int?,
                               val actualUnRequiredScore: Int?,
                               val actualRequiredScore: Int?,
                               val post: String?,
                               val requiredScore: Int?,
                               val unRequiredScore: Int?,
                               val requiredDoneScore: Int?,//学习的必修学分
                               val requiredNotDoneScore: Int?,//未学习的必修学分
                               val unRequiredDoneScore: Int?,
                               val unRequiredNotDoneScore: Int?,
                               val requiredUnDone: String?,
                               val requiredDone: String?,
                               val electiveUnDone: String?,
                               val electiveDone: String?,
                               val totalPoints: Float?) : Serializable
}
