/*
 * Serializable response wrapping a nullable list of per-user score entries; the nested entry type
 * is Serializable too.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class AllPerformanceRsp(
    val data: List<AllPerformanceBean>?
) : Serializable {

    /**
     * totalScore is a nullable String, not a number, so callers must null-check and parse it
     * themselves.
     */
    data class AllPerformanceBean(
        //姓名
        val userName: String?,
        //分值
        val totalScore: String?,
        //用户ID
        val userId: String?,
        //机构名称
        val orgName: String?,
        //岗位名称
        val postName: String?
    ) : Serializable
}
