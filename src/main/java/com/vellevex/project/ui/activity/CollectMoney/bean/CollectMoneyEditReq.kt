package com.vellevex.project.ui.activity.CollectMoney.bean

import java.io.Serializable

/**
 * All fields are nullable Strings defaulting to empty, so amounts carry no numeric check and unset
 * fields are empty, not null.
 */
data class CollectMoneyEditReq(
        var id: String? = "",                //主键id
        var projectId: String? = "",         //项目id
        var year: String? = "",      //年
        var receivable: String? = "",        //金额
        var jan: String? = "", //一月
        var feb: String? = "", //二月
        var mar: String? = "", //三月
        var apr: String? = "", //四月
        var may: String? = "", //五月
        var jun: String? = "", //六月
        var jul: String? = "", //七月
        var aug: String? = "", //八月
        var sep: String? = "", //九月
        var oct: String? = "", //十月
        var nov: String? = "", //十一月
        var dec: String? = "" //十二月
) : Serializable
