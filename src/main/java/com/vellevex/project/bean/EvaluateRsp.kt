package com.vellevex.project.bean

import java.io.Serializable

/**
 * 评价
 */
data class EvaluateRsp(
        val code: String? = "",
        val msg: String? = "",
        val data: DataInfo?
) : Serializable {
    /**
     *  authValid   :评分权限 true有权限,false没有
     *  dateValid   :时间判断 true不过期,false过期了
     *  replyValid  :回复权限 true有权限,false没有
     *  applSample  :有无样品(0:无样品，1:显示样品申请按钮，2:显示样品领取按钮，3:显示样品联系单按钮)
     */

    data class DataInfo(
            val authValid: Boolean = false,
            val dateValid: Boolean = true,
            val replyValid: Boolean = false,
            val applSample: Int = 0
    ) : Serializable
}
