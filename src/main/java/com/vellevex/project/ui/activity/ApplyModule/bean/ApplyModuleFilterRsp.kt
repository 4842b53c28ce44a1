/*
 * Turns a filter response's three option lists into ApprovalChoiceBean lists and maps a chosen
 * value back to its display name. Work types come from lvList. Each category's options are the
 * childList of the lvList entry whose value equals that category. Lookups return null when a list
 * is missing or nothing matches, except evaluteStateName, which falls back to "-".
 */
package com.vellevex.project.ui.activity.ApplyModule.bean

import com.vellevex.project.bean.ApprovalChoiceBean

import java.io.Serializable

data class ApplyModuleFilterRsp(
    val data: RootData? = null
): Serializable {
    data class RootData(
        val lvList: List<FilterItem>? = null,
        val starList: List<FilterItem>? = null,
        val evalStateList: List<FilterItem>? = null
    ): Serializable {
        // Child options of the lvList entry whose value matches the category
        private fun categoryList(category:String?) : List<FilterItem>? {
            if (lvList.isNullOrEmpty()) return null
            // Returns at the first match, so a later entry with a duplicate value is never
            // reached; a matching entry without children also yields null.
            lvList.forEach { item->
                if (item.value == category){
                    return item.childList
                }
            }
            return null
        }

        private fun optionsFrom(list :List<FilterItem>? ) : List<ApprovalChoiceBean>?{
            // An empty list yields null rather than an empty result.
            if (list.isNullOrEmpty()) return null
            val result = ArrayList<ApprovalChoiceBean>()

            list.forEach {
                result.add(ApprovalChoiceBean(it.name,it.value))
            }
            return result
        }
        private fun optionNameFrom(value: String?,list :List<FilterItem>? ) : String?{
            // An empty list still ends in null after the loop, and a null value matches an item
            // whose value is null.
            if (null == list) return null

            list.forEach {
                if (it.value == value){
                    return it.name
                }
            }
            return null
        }

        fun workTypeName(value: String?) : String? {
            return optionNameFrom(value,lvList )
        }
        fun workTypeOptions() : List<ApprovalChoiceBean>? {
            return optionsFrom(lvList)
        }

        fun categoryName(category:String?,value: String?) : String? {
            return optionNameFrom(value,categoryList(category) );
        }

        fun categoryOptions(category:String?) : List<ApprovalChoiceBean>? {
            return optionsFrom(categoryList(category))
        }

        fun evaluteStateName(value:String?) : String {
            return optionNameFrom(value,evalStateList) ?: "-"
        }
        fun evaluteStateOptions() : List<ApprovalChoiceBean>? {
            return optionsFrom(evalStateList)
        }

        fun evaluteStarOptions() : List<ApprovalChoiceBean>? {
            return optionsFrom(starList)
        }
    }


    data class FilterItem(
        val name:String?,
        val value:String?,
        val childList:List<FilterItem>? = null

    ): Serializable {
    }
}
