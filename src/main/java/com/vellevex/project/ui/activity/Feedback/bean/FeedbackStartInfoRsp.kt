/*
 * Response holding the person who starts the feedback, with selectable projects and people. Every
 * field is nullable, so callers must handle missing lists and values.
 */
package com.vellevex.project.ui.activity.Feedback.bean

import java.io.Serializable

data class FeedbackStartInfoRsp(val data: FeedbackStartInfoRsp.RootData?) : Serializable {

    data class RootData(
        val name: String?,
        val sendType: String?,
        val post: String?,
        val orgName: String?,
        val projectList: List<ProjectItem>?,
        val selectPeopleList: List<UserItem>?
    ) : Serializable

    /**
     * A project entry whose id identifies the chosen project.
     */
    data class ProjectItem(val projectName: String?, val id: String?) : Serializable

    /**
     * A selectable person; the id is what gets sent back for the choice.
     */
    data class UserItem(val name: String?, val post: String?,  val id: String?) :
        Serializable
}
