package com.vellevex.project.bean

import java.io.Serializable

/**
 *
 * 竣工检查管理
 * */
data class CompletionInspectionRsp(
    /** 竣工检查ID **/
    var id: String?,
    /** 监理项目ID **/
    var projectId: String?,
    /** 监理分类id **/
    var categoryId: String?,
    /** 单位审核时间 **/
    var unitAuditTime:Long,
    /** 竣工时间 **/
    var completionTime: Long,
    /** 单位审核影像 **/
    var unitAuditImage: String?,
    /** 竣工影像 **/
    var completionImage: String?,
) : Serializable
