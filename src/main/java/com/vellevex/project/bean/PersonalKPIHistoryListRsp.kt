/*
 * Serializable response holding a nullable list of history entries, each with month, title name
 * and score strings.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * 个人绩效 - 历史绩效管理列表
 */
data class PersonalKPIHistoryListRsp(
        val data: List<ListBean>?
): Serializable {

    data class ListBean(
            val month: String?,
            val titleName: String?,
            val score: String? // 分数
    ): Serializable
}
