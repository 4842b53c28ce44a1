package com.vellevex.project.bean

import java.io.Serializable

/**
 * Serializable works only if every field value is too; a value that isn't throws
 * NotSerializableException when written. imageList is the only var, and equals/hashCode include
 * it, so changing it changes the object's hash.
 */
data class ProjectWorkDetailRsp(
    val id: String = "",        // 日志id
    val workType: String = "",        // 日志类别
    val category: String = "",        // 工程分类
    val jobType: String = "",        // 岗位类型
    val areaName: String = "",        // 区域名称
    val projectName: String = "",        // 项目名称
    val areaId: String = "",        // 区域id
    val startTime: Long,    // 开始时间
    val endTime: Long,    // 结束时间
    val createTime: Long,    // 创建时间
    val content: String = "",        // 日志内容
    val reportName: String = "",        // 上报人
    val reportId: String = "",        // 上报人id
    val phone: String = "",        // 上报人电话
    val projectId: String = "",        // 项目id
    val evaluateState: String = "",        // 评价状态
    val auditState: String = "",        // 审阅状态
    val title: String = "",        // 描述标题
    var imageList: String = "",  // 描述图片
    val edit: Int,    // 是否能编辑
    val evaluate: Evaluate?,    // 评价信息
    val evaluateReply: Evaluate?,    // 日志上级评语
    val categoryName: String = "",        // 工程分类名称
    val jobName: String = "",        // 岗位名称
    val supervisionPosition: String = "",        // 监理岗位
    val sgWorkAssemblyValueVOS: List<ProjectModuleDetailRsp.ContainerItem>? = null,  //  总包日志组件值List
    val jlWorkAssemblyValueVOS: List<ProjectModuleDetailRsp.ContainerItem>? = null   //  监理日志组件值List
) : Serializable {
    /**
     * Used for both evaluate and evaluateReply, either of which may be null. updateTime has no
     * default and must be supplied.
     */
    data class Evaluate(
        val id: String = "",        // 评价Id
        val updateTime: Long,    // 更新时间
        val content: String = "",        // 评价内容
        val evaluateName: String = "",        // 评价人
        val evaluateId: String = "",        // 评价人id
        val phone: String = "",        // 评价人电话
        val replyName: String = "",
        val num: String = "",
        var imageList: String = ""  // 描述图片
    ) : Serializable
}
