package com.vellevex.project.bean

import java.io.Serializable

/**
 * 功能描述：培训课程列表的请求数据类
 */
data class TrainListReq(
        val createTime: String?, //发布时间
        val type: String?, //类型
        val userId: String? //当前登录的用户ID
) : Serializable
