/*
 * Holds one page of list rows plus paging fields and an empty Sort marker. Each Content row is a
 * MultiItemEntity whose getItemType picks its view type from workType, so a multi-type list
 * adapter can draw rows differently.
 */
package com.vellevex.project.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

data class ProjectLedgerListRsp(
    var content: List<Content>?,
    var first: Boolean,
    var last: Boolean,
    var number: Int,
    var numberOfElements: Int,
    var size: Int,
    var sort: Sort?,
    var totalElements: Int,
    var totalPages: Int
) : Serializable {

    class Sort : Serializable

    data class Content(
        var acceptanceState: String?,
        var acceptanceText: String?,
        var areaName: String?,
        var auditState: String?,
        var categoryName: String?,
        var jobName: String?,
        var reportName: String?,
        var startTime: Long,
        var workType: String?
    ) : Serializable, MultiItemEntity {
        override fun getItemType(): Int {
            // Maps workType "0" to "7" onto types 1 to 8, so "3" gives 4; null or any other string
            // falls to 0.
            return when (workType) {
                "0" -> 1
                "1" -> 2
                "2" -> 3
                "3" -> 4
                "4" -> 5
                "5" -> 6
                "6" -> 7
                "7" -> 8
                else -> 0
            }
        }
    }
}
