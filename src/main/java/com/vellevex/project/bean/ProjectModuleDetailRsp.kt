/*
 * Models module detail data as two container lists, each container holding data items. A data item
 * can clone itself without its value, resolve its kind through ProjectModuleTool, and convert
 * itself into an EditProjectWorkReq.ModuleResultItem.
 */
package com.vellevex.project.bean

import com.vellevex.project.tools.ProjectModuleTool
import java.io.Serializable

data class ProjectModuleDetailRsp(
    val data: RootItem?
): Serializable{
    /**
     * 工艺参数
     */
    data class RootItem(
        val SG: List<ContainerItem>?,
        val JL: List<ContainerItem>?
    ) : Serializable

    /**
     * 容器
     */
    data class ContainerItem(
        val isAdd: String = "1",
        val sort: Int = 0,
        val workAssemblyVOList: List<DataItem>?
    ) : Serializable

    /**
     * 模块数据
     */
    data class DataItem(
        val id: String?,
        var value: String?,
        val defaultValue: String?,
        val templatesId: String?,
        val groupsId: String?,
        val title: String?,
        val type: String?,
        val unit: String?,
        val url: String?,
        val isRequired: String?
    ):Serializable{
        /**
         * Passes null as value, so the clone keeps every other field but starts with no entered
         * value.
         */
        fun copy():ProjectModuleDetailRsp.DataItem{
            return ProjectModuleDetailRsp.DataItem(
                id,
                null,
                defaultValue,
                templatesId,
                groupsId,
                title,
                type,
                unit,
                url,
                isRequired
            )
        }

        fun moduleType() : ProjectModuleTool.ProjectModuleItemType{
            // The type string alone decides the kind, and the mapping happens inside
            // ProjectModuleTool.
            return ProjectModuleTool.getModuleItemType(type)
        }

        /**
         * Null fields become empty strings, so a null value is sent as "" rather than as null.
         */
        fun resultItem(): EditProjectWorkReq.ModuleResultItem {
            return EditProjectWorkReq.ModuleResultItem(
                id = id ?: "",
                groupsId = groupsId ?: "",
                templatesId = templatesId ?: "",
                value = value ?: ""
            )
        }
    }
}
