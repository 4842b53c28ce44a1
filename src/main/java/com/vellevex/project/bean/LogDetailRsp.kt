/*
 * Holds the detail of one project log as a tree of mutable data classes: a ProjectLog header, a
 * list of problems that each carry their own replies, and a list of management entries. Every
 * String and List field is nullable, so any part may be absent. The outer class and most nested
 * classes implement Serializable.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class LogDetailRsp(
    var logProjectProblemList: List<LogProjectProblem>?,
    var logProjectManageList: List<LogProjectManage>?,
    var projectLog: ProjectLog?
) : Serializable {
    /**
     * doFile, logCategory and updateTime are non-null primitives, unlike the String fields, so
     * they cannot signal absence with null.
     */
    data class ProjectLog(
        var areaId: String?,
        var areaName: String?,
        var city: String?,
        var createName: String?,
        var createNameId: String?,
        var createTime: String?,
        var doFile: Int,
        var humidity: String?,
        var id: String?,
        var logCategory: Int,
        var logTitle: String?,
        var projectId: String?,
        var reportId: String?,
        var reportName: String?,
        var temp: String?,
        var temperature: String?,
        var thisDate: String?,
        var time: String?,
        var today: String?,
        var updateTime: Long,
        var weatherInfo: String?,
        var week: String?,
        var wind: String?,
        var windDirection: String?,
        var windStrength: String?
    ) : Serializable

    /**
     * Its generated equals, hashCode and copy use only these constructor properties, not any state
     * inherited from LogDetailBean.
     */
    data class LogProjectProblem(
        var adviceName: String?,
        var areaName: String?,
        var categoryName: String?,
        var content: String?,
        var endTime: String?,
        var evaluateState: String?,
        var logProblemId: String?,
        var logProblemImagePath: String?,
        var logReplyList: List<LogReply>?,
        var personLiable: String?,
        var reportId: String?,
        var reportName: String?,
        var startTime: Long,
        var unitsName: String?,
        var workType: String?,
    ) : LogDetailBean(), Serializable {
        /**
         * Each reply repeats logProblemId, the field its parent problem also holds.
         */
        data class LogReply(
            var changeState: String?,
            var content: String?,
            var logProblemId: String?,
            var logReplyId: String?,
            var logReplyPath: String?,
            var reportId: String?,
            var reportName: String?,
            var startTime: Long
        ) : Serializable
    }

    /**
     * Sharing the LogDetailBean supertype with LogProjectProblem lets both kinds sit in one list
     * of that base type.
     */
    data class LogProjectManage(
        var areaId: String?,
        var areaName: String?,
        var content: String?,
        var evaluateState: String?,
        var imagePath: String?,
        var logProjectManageId: String?,
        var reportId: String?,
        var reportName: String?,
        var startTime: Long,
        var workType: String?,
    ) : LogDetailBean()
}
