/*
 * Serializable response whose optional data bundles a file URL, an edit status, the selected
 * people and one feedback entry.
 */
package com.vellevex.project.ui.activity.Feedback.bean

import java.io.Serializable

data class FeedbackDetailRsp (
        val data: RootData?
) : Serializable {
    data class RootData (
            val fileUrl: String?,
            val editStatus: String?,
            val selectPeopleList: MutableList<FeedbackStartInfoRsp.UserItem>?,
            val feedback: FeedbackListRsp.ListItem?
    ) : Serializable
}
