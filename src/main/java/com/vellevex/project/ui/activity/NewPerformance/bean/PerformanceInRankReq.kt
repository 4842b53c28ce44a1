/*
 * Serializable request carrying an id, an isRank flag defaulting to 0, and rankDesc.
 */
package com.vellevex.project.ui.activity.NewPerformance.bean

import java.io.Serializable

data class PerformanceInRankReq(var id:String?,
                                var isRank:Int = 0,
                                var rankDesc:String?):Serializable{
}
