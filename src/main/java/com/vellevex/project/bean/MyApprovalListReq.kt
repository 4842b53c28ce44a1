/*
 * Bare paging request for approvals: page number and page size.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class MyApprovalListReq(
    var pageNo: Int,
    var pageSize: Int
) : Serializable
