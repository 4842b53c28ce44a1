/*
 * Models a performance ranking response: one optional RootData holding three ranking lists, the
 * checked month and a post name. Each ranked person is a ListItem, and all levels are
 * Serializable.
 */
package com.vellevex.project.ui.activity.NewPerformance.bean

import java.io.Serializable

data class PerformanceRankListRsp(
    val data: RootData?
) : Serializable {

    data class RootData(
        val descData: List<ListItem>?,//正序
        val ascData: List<ListItem>?,//倒序
        val allData: List<ListItem>?,
        val checkMonth: String?,
        val postName: String?,
    ): Serializable

    /**
     * Every parameter has a default, so a ListItem can be built with no arguments; the var fields
     * can be changed after it is built.
     */
    data class ListItem(
        val id: String? = null,
        val userName: String? = null,
        val postName: String? = null,
        val ranking: String? = null,
        val sumScore: Float? = null,
        val sybScore: Float? = null,
        var isRank: Int? = 0,/** 是否进步 0 不变 1进步2下降 */
        var rankDesc: String? = null,
        var sybAdjust: Int? = null,/**是否铁三角 0不是 ,1是 */

        val isCanEdit: Int = 1,/**0 不能编辑 1可以编辑*/
        var isHeader: Boolean = false,
        var showIsRank: Boolean = false,
    ): Serializable
}
