/*
 * Holds a serializable detail response: a wrapper with a nullable detail bean, whose string fields
 * default to empty strings, plus a list of file entries, and a flat bean with the same fields
 * minus imageUrl and the list. The detail bean's fileIds reduces that list to one comma-separated
 * id string.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean

import android.text.TextUtils
import java.io.Serializable

data class SpeicialOparetionDetailRsp(
    val special: SpeicialOparetionDetailBean?
) : Serializable {
    data class SpeicialOparetionDetailBean(
        var id: String? = "",
        var name: String? = "",
        var sex: String? = "",
        var phone: String? = "",
        var craft: String? = "",
        var operateNumber: String? = "",
        var type: String? = "",
        var state: String? = "",
        var issueUnit: String? = "",
        var issueTime: String? = "",
        var validity: String? = "",
        var onDutyInfo: String? = "",
        var affiliatedUnit: String? = "",
        var remark: String? = "",
        var compileName: String? = "",
        var projectId: String? = "",
        var birthday: String? = "",
        var idCard: String? = "",
        var file: String? = "",
        var image: String? = "",
        var imageUrl: String? = "",
        var versions: List<FileBean>? = null//列表
    ) : Serializable{
        // Comma-joined ids of the versions that have a url
        fun fileIds(): String {
            // A null or empty list gives an empty string instead of joining nothing.
            if (versions.isNullOrEmpty()) return ""
            val list = ArrayList<String>()
            versions?.forEach {
                // TextUtils.isEmpty treats a null url and an empty url alike, so both entries are
                // skipped.
                if (!TextUtils.isEmpty(it.url)) {
                    // An entry with a url but a null id throws here.
                    list.add(it.id!!)
                }
            }
            // Example: entries (a, u1), (b, ""), (c, u2) yield "a,c".
            if (list.isNotEmpty()) return list.joinToString(",")
            return ""
        }
    }

    /**
     * Must stay Serializable, because it is held inside the serializable detail bean.
     */
    data class FileBean(
        val id: String?,
        val url: String?
    ) : Serializable 

    /**
     * Positional constructor order differs from the detail bean: craft comes before phone.
     */
    data class SpeicialOparetionDetailBaseBean(
        var id: String? = "",
        var name: String? = "",
        var sex: String? = "",
        var craft: String? = "",
        var phone: String? = "",
        var operateNumber: String? = "",
        var type: String? = "",
        var state: String? = "",
        var issueUnit: String? = "",
        var issueTime: String? = "",
        var validity: String? = "",
        var onDutyInfo: String? = "",
        var affiliatedUnit: String? = "",
        var remark: String? = "",
        var compileName: String? = "",
        var projectId: String? = "",
        var birthday: String? = "",
        var idCard: String? = "",
        var file: String? = "",
        var image: String? = ""
    ) : Serializable

}
