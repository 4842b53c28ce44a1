/*
 * Holds one course's detail as nullable values: course fields, done, undone and total counts, and
 * a per-person list. The nested types are Serializable too, or serializing the reply would fail.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class TrainCourseDetailRsp(
    val data: CourseDetailBean?
) : Serializable {


    data class CourseDetailBean(
        val doneCount: Int?,
        val count: Int?,
        val undoneCount: Int?,
        val courseName: String?,
        val startTime: String?,
        val type: String?,
        val score: String?,
        val pattern: String?,
        val allocationScheme: String?,
        val location: String?,
        val speakerName: String?,
        val remark: String?,
        val list: List<ListBean>?
    ) : Serializable {


        /**
         * isRequired and isDone are nullable Strings rather than Booleans, so callers must
         * interpret their text and allow for null.
         */
        data class ListBean(
            val nickName: String?,
            val orgName: String?,
            val postName: String?,
            val isRequired: String?,
            val isDone: String?,
            val userId: String?
        ) : Serializable
    }


}
