package com.vellevex.project.bean

import java.io.Serializable

//报销单列表请求对象
data class ReimbursementListReq(val type: String? = "",
                                val WorkFlowId: String? = ""): Serializable
