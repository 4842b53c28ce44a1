/*
 * Nests the data as a year plus member entries, and each entry holds a user's list of month and
 * score pairs.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProjectKPIHistoryRsp(
    val data: ProjectKPIHistoryData?
) : Serializable {
    data class ProjectKPIHistoryData(
        val projectMember: List<ProjectKPIHistoryBean>?,
        val year: String?
    ) : Serializable {
        data class ProjectKPIHistoryBean(
            val userId: String?,
            val name: String?,
            val monthScore: List<MonthBean>?
        ) : Serializable {
            /**
             * Month and score stay nullable strings, so callers must null-check and parse them
             * before any arithmetic.
             */
            data class MonthBean(
                val month: String?,
                val score: String?
            ) : Serializable
        }
    }
}
