/*
 * Holds the page number and page size for a notice list request, both as strings.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class NoticeListReq(
    var pageNo:String?,
    var pageSize:String?
):Serializable
