/*
 * Models the list response: nullable root data holding an operate type and a list of items, all
 * Serializable.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

data class QCManagementListRsp(val data: RootData?) : Serializable {
    data class RootData(val operateType: Int = 0, val lists: MutableList<ListItem>) : Serializable

    /**
     * canDelete is mutable and defaults to false.
     */
    data class ListItem(val id:String?, val qcTypeName:String?, val score:Float?, val checkTime:String?, var canDelete: Boolean = false): Serializable
}
