/*
 * Carries personal training statistics as a nullable list of monthly entries splitting required
 * and non-required scores.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * 个人培训统计
 */
data class HumanPersonalTrainBarRsp(
    val data: List<BarListBean>?
):Serializable {

    data class BarListBean(
        val month: String?,
        val year: String?,
        val requiredScore: String?,
        val unRequiredScore: String?
    ):Serializable
}
