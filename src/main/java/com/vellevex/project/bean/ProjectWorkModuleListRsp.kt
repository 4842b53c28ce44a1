/*
 * Wraps a nullable list of work categories that can each be offered for selection through
 * BaseSelectT.
 */
package com.vellevex.project.bean

import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT
import java.io.Serializable

data class ProjectWorkModuleListRsp(
    val data: List<ModuleItem>?
):Serializable{

    data class ModuleItem(
        val workCategoryName: String?,
        val id: String?,
        val afillingMethod: String = "0"
    ):Serializable,BaseSelectT{
        override fun name(): String {
            // A null category name shows as an empty string.
            return workCategoryName ?: ""
        }
    }
}
