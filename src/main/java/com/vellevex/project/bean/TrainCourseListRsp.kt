package com.vellevex.project.bean

import java.io.Serializable

/**
 * Every field here is nullable, so callers must handle a missing data or list.
 */
data class TrainCourseListRsp(
    val data: TrainData?
) : Serializable {
    /**
     * type0Count and type1Count match the type codes below: 0 required, 1 elective.
     */
    data class TrainData(
        val list: List<TrainDataBean>?,
        val type0Count: Int?, //必修已完成
        val type1Count: Int? //选修已完成
    ) : Serializable {
        /**
         * Done counts sit beside their totals, e.g. requiredDoneCount 3 of requiredCount 5.
         */
        data class TrainDataBean(
            val courseId: String?, //培训ID
            val name: String?, //培训课程
            val speakerName: String?, //讲师
            val startTime: String?, //开课日期
            val requiredCount: Int?, //必修总数
            val requiredDoneCount: Int?, //必修完成数
            val unRequiredCount: Int?, //选修总数
            val unRequiredDoneCount: Int?, //选修已完成
            val pattern: Int?, //上课模式：0 线下
            val type: Int?, //0 必修 1 选修
            val patternName: String?, //上课模式
            val typeName: String?, //必修选修
            val score: Int?, //讲师评分
        ) : Serializable
    }
}
