/*
 * Models a point-check list response as nested Serializable data classes: a nullable root wrapping
 * a nullable item list.
 */
package com.vellevex.project.ui.activity.PointCheck.bean

import java.io.Serializable

data class PointCheckListRsp(val data: RootData?) : Serializable {

    /**
     * isJpb takes 1 whenever the constructor omits it.
     */
    data class RootData(val nodeCheckList: List<ListItem>?, val isJpb: Int = 1) : Serializable

    /**
     * Only isCheck and progress are mutable, defaulting to false and wait, so they can change
     * after parsing.
     */
    data class ListItem(val id: String?, val projectName: String?, val sqUserName: String?,
                        val nodeType: Int?, val checkStatusName: String?, val projectId: String?,
                        val orgId: String?, val ysUserName: String?, val nodeTypeName: String?,
                        val orgName: String?, val assignCheckDate: String?, val status: Int?,
                        var isCheck: Boolean = false,
                        var progress: PointCheckProgress = PointCheckProgress.wait) : Serializable

}
