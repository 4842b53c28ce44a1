package com.vellevex.project.ui.activity.Feedback.bean

import java.io.Serializable

/**
 * 发起问题反馈
 */
data class FeedbackStartAddReq(
        var problemType: String? = null,    // 问题类型
        var projectId: String? = "",       //项目id
        var sendType: String? = null,  //转交方式
        var problemDes: String? = null,    //问题描述
        var specialUserId: String? = null, //专人处理 用户id
        var infoUserId: String? = null, //信息员处理 用户id
        var fileIds: String? = null    //问题附件
) : Serializable
