/*
 * Serializable response whose root data holds a list of job titles, each usable as a selectable
 * entry.
 */
package com.vellevex.project.ui.activity.NewPerformance.bean

import com.vellevex.project.ui.fragment.bottom_fragment.BaseSelectT
import java.io.Serializable

data class PerformanceJobListRsp(val data:RootData?):Serializable{
    data class RootData(val jobTitileList:List<ListItem>?):Serializable

    /**
     * Shown by its short name, or an empty string when that is null. Its selection state comes
     * from the mutable selectd flag.
     */
    data class ListItem(val shortName:String?, val id:String?, var selectd:Boolean = false):BaseSelectT,Serializable{
        override fun name(): String {
            return shortName ?: ""
        }

        override fun select(): Boolean {
            return selectd
        }
    }
}
