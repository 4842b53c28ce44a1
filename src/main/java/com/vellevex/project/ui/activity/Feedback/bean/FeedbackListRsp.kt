package com.vellevex.project.ui.activity.Feedback.bean

import java.io.Serializable

/**
 * 问题反馈列表
 */
data class FeedbackListRsp(
        val data: RootData? // 数据
) : Serializable {

    /**
     * Serializable because FeedbackListRsp holds it; only count defaults to 0, so pageCount and
     * data must be passed and may be null.
     */
    data class RootData(
            val count: Int? = 0, // 数据总条数
            val pageCount: Int?,  //总页数
            val data: List<ListItem>? // 集合

    ) : Serializable

    /**
     * Every field is a nullable String, times included, so each needs a null check before use.
     */
    data class ListItem(
            val id: String?, // 主键
            val userName: String?, // 人名
            val problemDes: String?, // 问题描述
            val problemTypeStr: String?, // 问题类型
            val createTime: String?, // 发布时间
            val busStatus: String?, // 当前状态
            val deptName: String?, // 当前部门名称
            val postName: String?, // 当前岗位
            val projectName: String?, // 项目名称
            val fileIds: String?, // 文档
            val sendType: String?, // 转交方式

            // 专人处理
            val specialUserName: String?, // 处理人姓名
            val specialDes: String?, // 处理意见
            val specialFileIds: String?, // 处理文档
            val specialTime: String?, // 更新时间

            // 信息员处理
            val infoUserName: String?, // 处理人姓名
            val infoDes: String?, // 处理意见
            val infoFileIds: String?, // 处理文档
            val infoTime: String?, // 更新时间
            val resultDes: String?, // 处理结果
            val resultTip: String? // 结果类型
    ) : Serializable
}
