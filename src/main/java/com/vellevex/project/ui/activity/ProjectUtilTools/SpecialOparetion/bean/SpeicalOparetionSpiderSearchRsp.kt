/*
 * Models the search reply: Status carries a code and text, and Custom wraps the result list, each
 * item holding czlb, rowguid and idcardnum.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean

import java.io.Serializable

data class SpeicalOparetionSpiderSearchRsp(
    val status: Status? = null,
    val custom: Custom? = null,
) : Serializable {

    data class Status(
        val code: Int?,
        val text: String?
    ) :
        Serializable

    /**
     * The list may be null, separately from an empty list.
     */
    data class Custom(
        val custom: List<CustomItem>? = null,
    ) : Serializable

    data class CustomItem(
        val czlb: String? = null,
        val rowguid: String? = null,
        val idcardnum: String? = null,
    ) : Serializable
}
