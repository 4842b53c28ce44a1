/*
 * Converts numeric progress codes into PointCheckProgress values, those values into display
 * colors, and filter types into string query keys. A value returned by parseProgress can be passed
 * straight to getProgressColor, which gives paired states one shared color. toParam is only an
 * alias for getFilterKey, so both always return the same key.
 */
package com.vellevex.project.ui.activity.PointCheck.bean

import android.content.Context
import android.graphics.Color
import com.vellevex.project.R

class PointCheckTool{
    companion object{
        /**
         * Codes 0 to 6 map one to one; null or any other number, such as 7 or -1, falls through to
         * start.
         */
        fun parseProgress( integer: Int?): PointCheckProgress {
            return when(integer){
                0->PointCheckProgress.wait
                1->PointCheckProgress.continue_wait
                2->PointCheckProgress.to_continue
                3->PointCheckProgress.continue_not_pass
                4->PointCheckProgress.not_pass
                5->PointCheckProgress.continue_pass
                6->PointCheckProgress.pass
                else-> PointCheckProgress.start
            }
        }

        fun getProgressColor(progress: PointCheckProgress,mContext: Context): Int {
            // Fetched on every call, though only the else branch returns it.
            val text_normal = mContext.resources.getColor(R.color.text_normal)
            when (progress) {
                PointCheckProgress.wait -> {
                    return Color.parseColor("#F5A623")
                }
                // Each state shares a color with its continue_ counterpart, so, for example, pass
                // and continue_pass look identical on screen.
                PointCheckProgress.to_continue,PointCheckProgress.continue_wait -> {
                    return Color.parseColor("#FF6100")
                }
                PointCheckProgress.not_pass,PointCheckProgress.continue_not_pass -> {
                    return Color.parseColor("#FF7460")
                }
                PointCheckProgress.pass,PointCheckProgress.continue_pass -> {
                    return Color.parseColor("#7ED321")
                }
                else  -> {
                    return text_normal
                }
            }
        }


        /**
         * The when has no else, so a new PointCheckFilterType value fails to compile here until it
         * is given a key.
         */
        fun getFilterKey(type:PointCheckFilterType): String{
            return when(type){
                PointCheckFilterType.category->"node_type"
                PointCheckFilterType.status->"node_check_type"
                PointCheckFilterType.dept->"execute_org_id"
            }
        }

        /** The dictionary key the start screen looks a filter type up by. */
        fun toParam(type: PointCheckFilterType) = getFilterKey(type)
    }
}
