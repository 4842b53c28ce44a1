/*
 * Wraps a Gson-parsed "Data" list of strings and, on first use, turns it into TypeInfo entries
 * that start unselected, caching them for later calls.
 */
package com.vellevex.user.bean

import com.google.gson.annotations.SerializedName
import com.vellevex.user.ui.fragment.bottom_fragment.entity.TypeInfo

import java.io.Serializable

data class MyInfoCategoryRsp(
        @SerializedName("Data")
        val data: MutableList<String>?
)
    : Serializable
{
    // Declared in the body rather than the constructor, so equals, hashCode and copy ignore it.
    private var typeList: MutableList<TypeInfo>? =null

    fun optionList(): MutableList<TypeInfo>? {
        val typeList = typeList
        // The cache is rebuilt while empty, so ["a","b"] becomes [TypeInfo("a",false),
        // TypeInfo("b",false)], and later calls return that same list, keeping any flags a caller
        // changed.
        if (typeList.isNullOrEmpty()){
            val strings = data
            if (!strings.isNullOrEmpty()){
                val list = mutableListOf<TypeInfo>()
                for (string in strings) {
                    list.add(TypeInfo(string,false))
                }
                this.typeList = list
            }
        }
        // Returns null when data is null or empty and nothing was cached.
        return this.typeList
    }
}
