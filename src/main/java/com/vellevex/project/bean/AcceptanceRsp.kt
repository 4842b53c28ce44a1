/*
 * Holds one mutable record; every field but winningTime accepts null, and Serializable permits
 * Java serialization.
 */
package com.vellevex.project.bean

import java.io.Serializable
import java.math.BigDecimal

data class AcceptanceRsp(
        var id: String?,
        var projectId: String?,
        var categoryId: String?,
        var untisName: String?,
        var biddingAgent: String?,
        var winningTime: Long,
        var amount: BigDecimal?,
        var imageList: String?
) : Serializable
