package com.vellevex.project.bean

/**
 *   desc:修改问题
 */
data class EditQuestionReq (
    /**
     * 诊改项
     */
    val adviceId: String? = "",
    /**
     * 诊改项名称
     */
    val adviceName: String? = "",
    /**
     * 学校Id
     */
    val areaId: String? = "",
    /**
     * 问题分类
     */
    val category: String? = "",
    /**
     * 整改内容
     */
    val content: String? = "",
    /**
     * 截至时间
     */
    val endTime: Long,
    /**
     * 问题id
     */
    val id: String? = "",
    /**
     * 问题图片
     */
    val imageList: String? = "",
    /**
     * 问题的责任人id
     */
    val personLiableId: String? = "",
    /**
     * 问题的责任人
     */
    val personLiable: String? = "",
    /**
     * 任务ID
     */
    val projectId: String? = "",
    /**
     * 开始时间
     */
    val startTime: Long,
    /**
     * 被检测单位id
     */
    val unitsId: String? = "",
    /**
     * 被检测单位
     */
    val unitsName: String? = "",
    /**
     * 问题类型
     */
    val workType: String? = "",

    val flowContent: String? = "",
    val appointTime: String? = "",
    val flowUsers: String? = "",
    val isAppoint: String? = ""
)
