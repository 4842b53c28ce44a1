package com.vellevex.project.bean

import java.io.Serializable

/**
 * 项目备案 _ 成果资料
 */
data class ProjectRecordRsp(
    var id: String?,                                    //备案表主键ID
    var projectId: String?,                             //项目ID
    var categoryId: String?,                            //项目分类ID

    var documentFileListImage: String?,                 //项目文档
    var directorBusinessManualImage: String?,           //授权委托书（管理单位法定代表人授权总监管业务手册）
    var directorUnlockingCertificateImage: String?,     //总监解锁证书/电子档案解锁授权
    var projectRecordFormImage: String?,                //项目负责人项目备案表
    var supervisionProjectSummaryReportImage: String?   //监理项目合同收费简表

) : Serializable
