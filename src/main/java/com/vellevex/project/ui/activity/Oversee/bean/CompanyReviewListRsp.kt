/*
 * Wraps a paged list response whose content items each describe one year and quarter, with every
 * level nullable.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

data class CompanyReviewListRsp(
    val data : RootData?
) : Serializable {
    data class RootData(
        val eaQuarterPage : EaQuarterPage?
    ) : Serializable

    data class EaQuarterPage(
        val content : List<ContentItem>?
    ) : Serializable

    /**
     * projectCount is a String here, while the detail response's projectCount is an Int.
     */
    data class ContentItem(
        val id : String?,
	val checkQuarterStr : String?,
	val checkQuarter : String?,
	val checkYear : String?,
	val projectCount : String?
    ) : Serializable
}
