package com.vellevex.project.bean

import java.io.Serializable

/**
 * Holds the fields of a project work edit request. startTime and endTime are non-null Longs, while
 * every other field may be null. projectName and workAssemblyValueVOS are var, so they can be set
 * after construction, and the list defaults to null.
 */
data class EditProjectWorkReq(
        val areaId: String?,
        val areaName: String?,
        val auditState: String?,
        val category: String?,
        val content: String?,
        val endTime: Long,
        val id: String?,
        val imageList: String?,
        val jobType: String?,
        val projectId: String?,
        val reportId: String?,
        val reportName: String?,
        val startTime: Long,
        val title: String?,
        val workType: String?,
        val categoryName: String?,
        val jobName: String?,
        val supervisionPosition: String?,//职位
        var projectName: String?,
        var workAssemblyValueVOS: MutableList<ModuleResultItem>? = null) : Serializable {

    /**
     * One value in workAssemblyValueVOS, tied to a group and a template by their ids. It must also
     * be Serializable, because serializing the outer request writes its list items too.
     */
    data class ModuleResultItem(
            var id: String?,
            var groupsId: String?,
            var templatesId: String?,//给模版的id
            var value: String?) : Serializable
}
