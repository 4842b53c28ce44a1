/*
 * Holds a nullable, serializable bean of nullable string fields covering a person, their work and
 * their education, and formats the two date ranges for display: workTime and eduTime both pass
 * their start and end values to timeValue, which joins the values that are present around the
 * separator 至.
 */
package com.vellevex.project.bean

import android.text.TextUtils
import java.io.Serializable

data class InterviewDetailRsp(val data: InterviewDetailBean?): Serializable {
    data class InterviewDetailBean(
            val name: String?,
            val sex: String?,
            val phone: String?,
            val modifiedTime: String?,
            val stationStr: String?,
            val workExp: String?,
            val company: String?,
            val workStartTime: String?,
            val workEndTime: String?,
            val school: String?,
            val record: String?,
            val eduStartTime: String?,
            val eduEndTime: String?): Serializable {

        fun workTime(): String {
            return timeValue(workStartTime, workEndTime)
        }

        fun eduTime(): String {
            return timeValue(eduStartTime, eduEndTime)
        }

        /**
         * Null and empty strings both count as missing. For example, start "2019" with end null
         * gives "2019 至", and when both are missing the result is an empty string.
         */
        fun timeValue(start: String?, end: String?): String {
            if(!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)){
                return "$start 至 $end"
            }else if(!TextUtils.isEmpty(start)){
                return "$start 至"
            }else if(!TextUtils.isEmpty(end)){
                return "至 $end"
            }
            return ""
        }
    }
}
