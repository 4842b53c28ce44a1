/*
 * Models the paged list response: each DataBean carries a page count with its items, and each
 * ListBean is one row also used by the adapter and the detail response.
 */
package com.vellevex.project.ui.activity.Scope.bean

import java.io.Serializable

/**
 * Results are nested twice: data holds DataBean entries, each holding its own item list.
 */
data class ScopeListRsp(val data: MutableList<DataBean>?) : Serializable {

    /**
     * pageCount defaults to 0 when not given; data may be null.
     */
    data class DataBean(val pageCount: Int? = 0, val data: MutableList<ListBean>?) : Serializable

    /**
     * Every field is nullable, so readers supply their own fallbacks.
     */
    data class ListBean(
        val id: String?,
        val time: String?,
        val colour: String?,
        val projectName: String?,
        val platformName: String?,
        val businessName: String?,
        val resultName: String?,
        val state: Int?,
        val tenderee: String?,
        val biddingAgency: String?,
        val manner: String?,
        val judge: String?,
        val controlledPriceStr: String?,
        val tenderPriceStr: String?,
        val typeName: String?,
        val person: String?,
        val file: String?
    ) : Serializable
}
