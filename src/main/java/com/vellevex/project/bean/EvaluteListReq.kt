package com.vellevex.project.bean

import java.io.Serializable

//评价list input
class EvaluteListReq(
        var pageNo: String? = "0",
        var pageSize: String? = "20",
        var type: String? = "1",  //0:已评 1:未评
        var userId: String? = "",  //是自己或者管理的人
        var month: String? = ""   //yyyyMM
) :Serializable
