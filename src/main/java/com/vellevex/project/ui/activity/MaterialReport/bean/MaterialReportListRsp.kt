/*
 * Response for a paged material report list, parsed with Gson: paging counts arrive in info, and
 * the report rows are read from the JSON key Comment. Either part may be null.
 */
package com.vellevex.project.ui.activity.MaterialReport.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MaterialReportListRsp(
    val info: PageInfo?,
    @SerializedName("Comment")
    val comment: List<ListItem>?
) : Serializable {

    data class ListItem(
        val id: String?,
        val sampleNo: String?,// 样品编号
        val inspectionUnit: String?,// 送检单位
        val reportDate: String?,// 报审日期
        val applicationSite: String?,// 使用部位
        val type: String?// 类型
    ) : Serializable

    /**
     * Each count defaults to 0, so an absent value reads as zero.
     */
    data class PageInfo(
        val pageTotal: Int = 0,
        val pageNo: Int = 0,
        val pageSize: Int = 0
    ) : Serializable
}
