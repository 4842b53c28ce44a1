/*
 * Holds a work task list reply: a nullable root carrying a principal flag, a page count and a
 * nullable list of task rows.
 */
package com.vellevex.project.ui.activity.WorkTask.bean

import java.io.Serializable

data class WorkTaskListRsp(
    val `data`: RootData?
) : Serializable {
    /**
     * The item list may be null, so callers must handle null as well as empty.
     */
    data class RootData(
        val isPrincipal: Int,
        val pageCount: Int,
        val `data`: List<ListItem>?
    ) : Serializable

    /**
     * Only isPrincipal is var, so it is the one field that can be changed after parsing.
     */
    data class ListItem(
        val id: String?,
        val assignTypeName: String?,
        val beAssignedUserName: String?,
        val statusName: String?,//状态名称
        val status: Int,//状态
        val endTime: String?,//结束时间
        val isHasten: Int,//是否催办
        val priorityName: String?,//优先级
        val isHastenName: String?,//催办文字
        var isPrincipal: Int//负责人
    ) : Serializable

}
