/*
 * Serializable query for a paged list, defaulting to page number 0, page size 20 and empty
 * filters.
 */
package com.vellevex.project.ui.activity.Scope.bean

import java.io.Serializable

data class ScopeListReq(
    var projectName: String? = "",
    var platform: String? = "",
    var type: String = "",
    var comType: String = "",
    var pageNo: Int = 0,
    var pageSize: Int = 20
) : Serializable
