/*
 * Models one question's details as nullable strings that default to empty, plus required Long
 * times and nested evaluation and problem-response records. All three classes implement
 * Serializable because serializing the outer object also writes each nested object it references.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * Only imageList is a var, so it is the only field that can be reassigned. The Long fields,
 * evaluate, evaluateReply and problemResponseDto have no defaults and must be passed.
 */
data class QuestionDetailRsp(
        val adviceId: String? = "",
        val adviceName: String? = "",
        val areaId: String? = "",
        val areaName: String? = "",
        val category: String? = "",
        val categoryName: String? = "",
        val projectName: String? = "",
        val content: String? = "",
        val edit: String? = "",
        val endTime: Long,
        val createTime: Long,
        val evaluate: QuestionDetailRsp.Evaluate?,
        val evaluateReply: QuestionDetailRsp.Evaluate?,
        val id: String? = "",
        var imageList: String? = "",
        val personLiable: String? = "",
        val personLiableId: String? = "",
        val problemResponseDto: List<ProblemResponseDto>?,
        val reportName: String? = "",
        val reportId: String? = "",
        val phone: String? = "",
        val startTime: Long,
        val unitsId: String? = "",
        val unitsName: String? = ""
) : Serializable {
    /**
     * One shape serves both evaluate and evaluateReply, and updateTime is its only required field.
     */
    data class Evaluate(val id: String? = "",//评估id
                        val content: String? = "",
                        val evaluateName: String? = "",
                        val evaluateId: String? = "",
                        val phone: String? = "",
                        val imageList: String? = "",
                        val num: String? = "",
                        val replyName: String? = "",
                        val updateTime: Long) : Serializable

    /**
     * This is the element type of problemResponseDto; projectId, unlike the other strings, has no
     * default, so callers must pass it even as null.
     */
    data class ProblemResponseDto(val auditTime: Long,  //审核时间
                                  val createTime: Long,
                                  val content: String? = "",
                                  val id: String? = "",
                                  val imageList: String? = "",
                                  val reportId: String? = "",
                                  val reportName: String? = "", //填报人
                                  val state: String? = "",
                                  val workParentId: String? = "", //父id
                                  val projectId: String?) : Serializable //项目id
}
