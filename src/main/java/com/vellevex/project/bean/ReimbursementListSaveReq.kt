/*
 * Holds a reimbursement save request for Gson: a type string plus a list of entries, each entry a
 * flat record of optional string fields mapped to PascalCase JSON keys. Both classes implement
 * Serializable, so the request and every entry nest as one serializable object graph.
 */
package com.vellevex.project.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; values for
 * absent JSON keys therefore stay "" and an empty list, while an explicit JSON null still sets
 * null.
 */
data class ReimbursementListSaveReq(
    val type: String? = "",
    var data: List<ReimbursementListBean>? = listOf()
):Serializable{
    /**
     * Annotated properties map camelCase names to PascalCase keys. The unannotated vals already
     * use their key names and cannot be reassigned after construction. Amounts, counts and dates
     * stay raw strings, with no parsing or validation.
     */
    data class ReimbursementListBean(
        val ItineraryName: String? = null,
        @SerializedName("DeparturePlace")
        var departurePlace: String? = null,
        @SerializedName("Destination")
        var destination: String? = null,
        @SerializedName("DepartureTime")
        var departureTime: String? = null,
        @SerializedName("ArrivalTime")
        var arrivalTime: String? = null,
        @SerializedName("TrafficGonj")
        var trafficGonj: String? = null,
        @SerializedName("PeersNumber")
        var peersNumber: String? = null,
        @SerializedName("Amount")
        var amount: String? = null,
        @SerializedName("Remark")
        var remark: String? = null,
        @SerializedName("AttachmentIds")
        var attachmentIds: String? = null,
        @SerializedName("AttachmentNames")
        var attachmentNames: String? = null,
        @SerializedName("AttachmentUrls")
        var attachmentUrls: String? = null,
        @SerializedName("WorkFlowId")
        var workFlowId: String? = null,
        @SerializedName("Id")
        var id: String? = null,
        val Creator: String? = null,
        val CreatedTime: String? = null,
        val Modifier: String? = null,
        val ModifiedTime: String? = null,

        @SerializedName("ConsumptionLocation")
        var consumptionLocation: String? = null,
        @SerializedName("ConsumptionFigures")
        var consumptionFigures: String? = null ,
        @SerializedName("ReimAmount")
        var reimAmount: String? = null,
        @SerializedName("AccoPlace")
        var accoPlace: String? = null,
        @SerializedName("CheckInDate")
        var checkInDate: String? = null,
        @SerializedName("CheckOutDate")
        var checkOutDate: String? = null,
        @SerializedName("CheckInNumber")
        var checkInNumber: String? = null,
        @SerializedName("ExCategory")
        var exCategory: String? = null,
        @SerializedName("ExAbstract")
        var exAbstract: String? = null,
        @SerializedName("ReName")
        var reName: String? = null
    ):Serializable
}
