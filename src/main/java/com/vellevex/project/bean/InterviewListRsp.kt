/*
 * Models a serializable paged response as root entries, each pairing a page count with interview
 * rows.
 */
package com.vellevex.project.bean

import java.io.Serializable

class InterviewListRsp(

    val data: List<InterviewRootBean>?

) : Serializable {

    data class InterviewRootBean(
        val pageCount: Int = 0,
        val data: List<InterviewListBean>?
    ) : Serializable

    /**
     * Only isPlan is mutable and defaults to false; every other field is read-only and nullable.
     */
    data class InterviewListBean(
        val id: String?,
        val name: String?,
        val stationStr: String?,
        val modifiedTime: String?,
        val applyState: String?,
        val station: String?,
        val orderTime: String?,
        val adviceState: Int?,
        var isPlan: Boolean = false,
    ) : Serializable

}
