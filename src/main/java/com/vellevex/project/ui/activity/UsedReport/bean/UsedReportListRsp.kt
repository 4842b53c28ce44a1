/*
 * Serializable response model in which an optional data block holds an optional list of month
 * items and a url string; every field is nullable.
 */
package com.vellevex.project.ui.activity.UsedReport.bean

import java.io.Serializable

data class UsedReportListRsp(
    val data: RootData?
) : Serializable {
    data class RootData(val reportRecordList: List<ListItem>?,
                        val url: String?) : Serializable
    data class ListItem(val pushMonth: String?) : Serializable
}
