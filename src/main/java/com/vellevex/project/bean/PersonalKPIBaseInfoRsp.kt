/*
 * Models a personal KPI base-info response: a nullable wrapper holding one record of profile
 * fields, projects and score summaries.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class PersonalKPIBaseInfoRsp(
    val data: BaseInfoBean?
): Serializable {

    /**
     * Scores arrive as nullable strings, so callers must parse them before comparing personal and
     * same-position values.
     */
    data class BaseInfoBean(
        // 姓名
        val nickName:String?,
        // 组织名称
        val orgName:String?,
        // 人员级别
        val titleName: String?,
        // 入职时间
        val entryTime: String?,
        // 项目
        val projects: List<ProjectBean>?,
        // 本人最高分
        val maxScore: String?,
        // 本人平均分
        val avgScore: String?,
        // 本人最低分
        val minScore: String?,
        // 同岗位最高分
        val titleMaxScore: String?,
        // 同岗位平均分
        val titleAvgScore: String?,
        // 同岗位最低分
        val titleMinScore: String?,
    ): Serializable

    /**
     * Also Serializable, so the project list serializes along with its parent record.
     */
    data class ProjectBean(
        // 名字
        val name: String?,
        // 周期
        val cycle: String?
    ): Serializable
}
