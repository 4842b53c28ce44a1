/*
 * Carries the personal score response: one nullable bean whose scores and limit all arrive as
 * nullable strings.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * 个人得分
 */
data class HumanPersonalScoreRsp(
    val data: ScoreBean?
):Serializable {

    data class ScoreBean(
        val synthesisScore: String?,
        val specialtyScore: String?,
        val courseScore: String?,
        val conScore: String?,
        val jxScore: String?,
        val limit: String?
    ):Serializable
}
