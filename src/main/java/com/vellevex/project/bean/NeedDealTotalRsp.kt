/*
 * Serializable holder of two non-null integer counts, totalCount and nodeCheckCount.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class NeedDealTotalRsp(var totalCount:Int,var nodeCheckCount:Int):Serializable {
}
