/*
 * Models a log detail response as nullable fields: one ProjectLog header plus four lists that
 * share the ShiGongGinZhan element type. Each list fills only the fields that apply to it. The
 * nested classes also implement Serializable, which Java serialization needs to write them along
 * with the outer object.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * Null and an empty list are different states, so callers must check each list before reading it.
 */
data class LogPrintDetailRsp(val projectLog: ProjectLog?,
                             val shiGongGinZhan: List<ShiGongGinZhan>?,
                             val jianLiGongZuo: List<ShiGongGinZhan>?,
                             val cunZaiWenTi: List<ShiGongGinZhan>?,
                             val qiTaShiXiang: List<ShiGongGinZhan>?) : Serializable{

    /**
     * Every value is a String, including date, temperature and humidity, so no parsing or unit
     * conversion happens here.
     */
    data class ProjectLog(val projectName: String?,//工程名称
                          val today: String?,//今日日期
                          val week: String?,
                          val areaName: String?,//施工区域
                          val reportName: String?,//报告人
                          val weatherInfo: String?,//天气信息
                          val temperature: String?,//温度
                          val humidity: String?,//湿度
                          val windDirection: String?,//风向
                          val windStrength: String?//风力
    ) : Serializable


    /**
     * Only problem entries use categoryName through endTime. logReplyList holds the same type, so
     * replies can nest to any depth, and code that walks them recursively must stop on null or
     * empty lists.
     */
    data class ShiGongGinZhan(val areaName: String?,//施工区域
                              val workType: String?,//施工类型
                              val content: String?,//施工内容
                              //施工情况
                              val path: String?,//图片路径
                              val reportName: String?,//报告人
                              val startTime: String?,//开始时间
                              val adviceName: String?,//负责人
                              //存在问题--start--
                              val categoryName: String?,//问题分类
                              val unitsName: String?,//问题所属单位
                              val personLiable: String?,//责任人
                              val endTime: String?,//计划解决时间
                              //存在问题--end--
                              val logProblemImagePath: String?,//图片路径
                              val changeState: String?,//变更状态
                              val logReplyPath: String?,//批复路径
                              val logReplyList: List<ShiGongGinZhan>?//批复列表
    ) : Serializable

}
