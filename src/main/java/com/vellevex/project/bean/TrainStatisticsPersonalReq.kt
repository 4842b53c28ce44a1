package com.vellevex.project.bean

import java.io.Serializable

/**
 * 功能描述：个人成绩统计的请求数据类
 */
data class TrainStatisticsPersonalReq(
        var nickname: String? = "",  // 姓名用户名（非必须）
        var orgId: String? = "", // 组织(非必须)
        var postId: String? = "", // 职位(非必须)
        var scoreMax: String? = "",//  最高分（非必须）
        var scoreMin: String? = "" // 最低分（非必须）
) : Serializable
