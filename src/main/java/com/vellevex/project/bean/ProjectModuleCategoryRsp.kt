/*
 * Holds a grouped category list in which each named group carries its category items, and each
 * item's mutable selected flag starts false so the UI can mark choices.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ProjectModuleCategoryRsp(
    val data: List<GroupItem>?
): Serializable{
    /**
     * 分组信息
     */
    data class GroupItem(
        val itemName: String?,
        val itemValue: List<CategoryItem>?
    ):Serializable{
        /**
         * 列表信息
         */
        data class CategoryItem(
            val workCategoryName: String?,
            val id: String?,
            val afillingMethod: String = "0",
            var selected: Boolean = false): Serializable
    }
}
