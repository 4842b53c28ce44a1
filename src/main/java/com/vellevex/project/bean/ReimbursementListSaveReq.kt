package com.vellevex.project.bean

import java.io.Serializable

/**
 * A no-argument instance has an empty type and an empty list rather than nulls, though both
 * properties still accept null.
 */
data class ReimbursementListSaveReq(
    val type: String? = "",
    var data: List<ReimbursementListBean>? = listOf()
):Serializable{
    /**
     * Also Serializable because the request holds a list of these; serializing the request would
     * throw NotSerializableException otherwise. Times, counts and amounts stay nullable strings,
     * so nothing is parsed or validated here.
     */
    data class ReimbursementListBean(
        val ItineraryName: String? = null,
        var DeparturePlace: String? = null,
        var Destination: String? = null,
        var DepartureTime: String? = null,
        var ArrivalTime: String? = null,
        var TrafficGonj: String? = null,
        var PeersNumber: String? = null,
        var Amount: String? = null,
        var Remark: String? = null,
        var AttachmentIds: String? = null,
        var AttachmentNames: String? = null,
        var AttachmentUrls: String? = null,
        var WorkFlowId: String? = null,
        var Id: String? = null,
        val Creator: String? = null,
        val CreatedTime: String? = null,
        val Modifier: String? = null,
        val ModifiedTime: String? = null,

        var ConsumptionLocation: String? = null,
        var ConsumptionFigures: String? = null ,
        var ReimAmount: String? = null,
        var AccoPlace: String? = null,
        var CheckInDate: String? = null,
        var CheckOutDate: String? = null,
        var CheckInNumber: String? = null,
        var ExCategory: String? = null,
        var ExAbstract: String? = null,
        var ReName: String? = null
    ):Serializable
}
