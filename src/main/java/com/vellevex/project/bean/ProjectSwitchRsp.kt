/*
 * Serializable response with three nullable, reassignable lists (projectList, collectList,
 * regulationList) that share one item type.
 */
package com.vellevex.project.bean

import java.io.Serializable

/***
 * 请求接口返回数据
 */
data class ProjectSwitchRsp(
        var projectList: List<ProjectItem>?,
        var collectList: List<ProjectItem>?,
        var regulationList: List<ProjectItem>?) :
        Serializable {

    /**
     * Every field is a nullable var.
     */
    data class ProjectItem(var id: String?, var projectName: String?, var fullName: String?) : Serializable

}
