/*
 * Serializable response whose optional data holds a nullable, mutable list of problem type
 * entries.
 */
package com.vellevex.project.ui.activity.Feedback.bean

import java.io.Serializable

data class FeedbackCategoryRsp(val data: RootData?) : Serializable {

    data class RootData(
            val problemTypeList: MutableList<DataItem>?
    ) : Serializable

    /**
     * Each entry is a name and value pair, and either one may be null.
     */
    data class DataItem(
            val dataName: String?,
            val dataValue: String?
    ) : Serializable
}
