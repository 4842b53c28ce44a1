/*
 * Paging request whose var fields let one instance be changed and resent for each page.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProjectLedgerListReq(
    /**
     * 当前页码
     */
    var page: Int,

    /**
     * 项目ID
     */
    var projectId: String?,

    /**
     * 每页条数
     */
    var size: Int,

    /**
     * 工作类型
     */
    var workType: String?
) : Serializable
