/*
 * Paging request whose string fields default to page 0, size 20, type 1.
 */
package com.vellevex.project.bean

import java.io.Serializable

class InterviewListReq(
    var pageNo: String?="0",
    var pageSize: String?="20",
    var type: String?="1"
 ) : Serializable {

}
