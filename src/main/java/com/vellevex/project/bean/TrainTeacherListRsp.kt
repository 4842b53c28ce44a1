/*
 * Lecturer list reply; the list may be null.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * 功能描述：讲师列表的响应数据类
 */
data class TrainTeacherListRsp (val data : List<TeacherBean>?) : Serializable {
    /**
     * count is a nullable String, not a number.
     */
    data class TeacherBean(
            val speakerName:String?, //讲师姓名
            val count:String? //被讲课程数量
    ): Serializable
}
