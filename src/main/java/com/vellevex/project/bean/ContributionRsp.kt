/*
 * Serializable response holding one month and that month's list of project people, each with an
 * average, user id, name and job title.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ContributionRsp(
    var data: ContributionData?
) : Serializable {

    data class ContributionData(
        val month: String?,//	月份
        val projectPeople: List<ProjectKPIBean>?,
    ) : Serializable {

        data class ProjectKPIBean(
            var average: String?,
            var userId: String?,
            var userNm: String?,
            val title: String?,//	职务
        ) : Serializable
    }
}
