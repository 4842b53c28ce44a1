/*
 * Models a response as a nullable list of named groups, each holding nullable category entries.
 */
package com.vellevex.project.ui.activity.PointCheck.bean

import java.io.Serializable

data class PointCheckModuleCategoryRsp(val data: List<ListItem>?) : Serializable {
    /**
     * itemName labels a group; itemValue holds its categories.
     */
    data class ListItem(val itemName: String?, val itemValue: List<CategoryItem>?) : Serializable

    data class CategoryItem(val nodeTypeName: String?, val categoryType: String?, val
    nodeCheckId: String?, val nodeType: String?, val categoryName: String?, val version: String?)
        :
        Serializable
}
