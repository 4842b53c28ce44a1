/*
 * Holds one page of content records with its paging details: page number, page size, element
 * counts, and first and last page flags.
 */
package com.vellevex.project.bean

data class DataCabinetPictureListRsp(
    var content: List<Content>?,
    var first: Boolean,
    var last: Boolean,
    var number: Int,
    var numberOfElements: Int,
    var size: Int,
    var sort: Sort?,
    var totalElements: Int,
    var totalPages: Int
) {
    /**
     * Declares no properties, so it carries no sort details.
     */
    class Sort

    data class Content(
        var createTime: Long,
        var id: String?,
        var path: String?,
        var type: String?,
        var updateTime: Long,
        var workParentId: String?
    )

}
