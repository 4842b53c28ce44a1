/*
 * Holds a paged list response: RootData wraps the item list with its page count and a role value,
 * and each ListItem is one entry whose status, category and itemType fields can be changed after
 * parsing. Every level implements Serializable, so the whole tree can be passed on as one object.
 */
package com.vellevex.project.ui.activity.ApplyModule.bean

import android.text.TextUtils

data class ApplyModuleListRsp(
    val `data`: RootData? = null
) : java.io.Serializable {

    data class RootData(
        val `data`: MutableList<ListItem>? = null,
        val pageCount: Int = 0,
        val workSampleRole: Int = 0
    ) : java.io.Serializable



    data class ListItem(
        val evalScore: Float?,
        val projectName: String?,
        val userName: String?,
        val createTime: String?,
        var evalStatus: String?,
        var evalStatusName: String?,
        var workCategory: String?,
        var category: String?,
        val deptKey: String?,
        val chiefKey: String?,
        val workType: Int?,
        var workTypeName: String?,
        val id: String?,
        val projectId: String?,
        val workId: String?,
        val status: String?,
        var itemType: ApplyModuleListType = ApplyModuleListType.company,
        var canDelete: Boolean = false,
    ) : java.io.Serializable{

        fun keywords():String?{
            // If both keys have text, they are joined, so "A" and "B" give "A | B". Otherwise the
            // key that has text is returned, or null when neither does. TextUtils.isEmpty treats
            // null and "" the same way.
            if (!TextUtils.isEmpty(deptKey) && !TextUtils.isEmpty(chiefKey)){
                return "$deptKey | $chiefKey"
            }else if (!TextUtils.isEmpty(deptKey)){
                return deptKey
            }else if (!TextUtils.isEmpty(chiefKey)){
                return chiefKey
            }
            return null
        }

    }

    companion object{
        fun fromValue(value:String?):ApplyModuleListType{
            // Null, or any code other than "1" to "4", gives none.
            when (value){
                "1" -> return ApplyModuleListType.apply
                "2" -> return ApplyModuleListType.company
                "3" -> return ApplyModuleListType.evalut_company
                "4" -> return ApplyModuleListType.evalute_dept
                else -> return ApplyModuleListType.none
            }
        }
    }

}
