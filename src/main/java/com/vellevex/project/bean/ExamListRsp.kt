/*
 * Models a response of code, message and a nullable list of exam records.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ExamListRsp(
    val code: String?,
    val msg: String?,
    val data: MutableList<ExamListBean>?
) : Serializable {
    /**
     * Serializable like its envelope, so the whole data list serializes together.
     */
    data class ExamListBean(
        val state: String?,
        val score: Int?,
        val passingGrade: Int?,
        val time: String?,
        val site: String?,
        val synthesisScore: String?,
        val type: String?,
        val name: String?,
        val examType: String?
    ) : Serializable
}
