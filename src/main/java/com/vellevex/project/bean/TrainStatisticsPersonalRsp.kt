/*
 * Wraps a personal score statistics reply; unlike its entries, the list itself is non-null.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 *  个人成绩统计的响应数据类
 */
data class TrainStatisticsPersonalRsp(val data:List<ListBean>) : Serializable {

    /**
     * The score is a nullable String, not a number.
     */
    data class ListBean(
            val id: String?, //个人成绩id
            val nickname: String?, //昵称
            val organization: String?, //组织
            val post: String?, //职务
            val score: String? //分数
    ):Serializable
}
