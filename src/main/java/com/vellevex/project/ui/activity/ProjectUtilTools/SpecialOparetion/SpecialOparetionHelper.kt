/*
 * Maps the status codes "0", "1" and "2" to display labels and colors, builds the list of choices
 * for a status filter, and loads a remote image into an ImageView with Glide. getApprovalChoices
 * takes each label from getStatusText, so the filter list and the status labels come from one
 * mapping.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.vellevex.project.R
import com.vellevex.project.bean.ApprovalChoiceBean

/**
 * 状态栏选择相关（文字，颜色）
 */
class SpecialOparetionHelper {

    companion object {
        /**
         * "0" 在岗
         * "1" 退场
         * "2" 暂停
         *
         * @param includeAll 是否包含全部
         */
        fun getApprovalChoices(includeAll: Boolean): MutableList<ApprovalChoiceBean> {
            val list = mutableListOf<ApprovalChoiceBean>()
            val all = mutableListOf("0", "1", "2")
            // With includeAll the result has four entries: the "全部" choice first, with an empty
            // value instead of a code, then 在岗, 退场 and 暂停 in code order. Without it, only the
            // three coded entries are returned.
            if (includeAll) list.add(ApprovalChoiceBean("全部", ""))
            for (string in all) {
                val bean = ApprovalChoiceBean(getStatusText(string), string)
                list.add(bean)
            }
            return list
        }

        fun getStatusColor(status: String?): Int {
            // Null and any code outside "0" to "2" fall back to dark gray.
            return when (status) {
                "0" -> Color.parseColor("#33BE64")
                "1" -> Color.RED
                "2" -> Color.parseColor("#FF9224")
                else -> Color.DKGRAY
            }
        }

        fun getStatusText(status: String?): String {
            // Null or an unknown code yields "全部", the same label as the leading entry that
            // getApprovalChoices adds.
            return when (status) {
                "0" -> "在岗"
                "1" -> "退场"
                "2" -> "暂停"
                else -> "全部"
            }
        }

        fun getStatusColorStrict(status: String?): Int {
            return when (status) {
                "0" -> Color.parseColor("#33BE64")
                "1" -> Color.RED
                "2" -> Color.parseColor("#FF9224")
                else -> Color.DKGRAY
            }
        }

        fun loadImage(imageUrl: String?, activity: Activity, imageView: ImageView, defPicid: Int) {
            // A null or empty URL skips the load entirely, so the view keeps whatever it showed
            // before and defPicid is not applied.
            if (!TextUtils.isEmpty(imageUrl)) {
                // The placeholder shows while the image loads, and defPicid replaces it if the
                // load fails. DATA keeps the fetched source data on disk rather than resized
                // results.
                val options = RequestOptions()
                        .centerInside()
                        .placeholder(R.drawable.ic_special_opreation)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .dontAnimate()
                        .error(defPicid)

                Glide.with(activity)
                        .load(imageUrl)
                        .apply(options)
                        .into(imageView)
            }
        }
    }

}
