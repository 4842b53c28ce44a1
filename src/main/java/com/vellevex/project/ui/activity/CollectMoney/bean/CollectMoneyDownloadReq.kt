/*
 * Groups orgId, year and month, all nullable strings, into one serializable value.
 */
package com.vellevex.project.ui.activity.CollectMoney.bean

import java.io.Serializable

data class CollectMoneyDownloadReq(val orgId:String?,val year:String?,val month:String?) : Serializable
