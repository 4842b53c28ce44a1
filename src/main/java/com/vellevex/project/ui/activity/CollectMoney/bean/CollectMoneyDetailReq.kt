package com.vellevex.project.ui.activity.CollectMoney.bean

import java.io.Serializable

/**
 * requestData:回款详情请求参数
 */
data class CollectMoneyDetailReq(var year:String?,var projectId:String?) : Serializable
