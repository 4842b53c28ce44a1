/*
 * Holds a parsed response with two nullable lists that share one entry type.
 */
package com.vellevex.project.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads comment from the JSON key "Comment" and data from key "data".
 */
data class DealPeopleRsp(
        @SerializedName("Comment")
        val comment:List<Commentt>?,
        var data:List<Commentt>?):Serializable{
    /**
     * Each entry holds four nullable strings.
     */
    data class Commentt(
            var id: String?,
            var displayNames: String?,
            var values: String?,
            var hiddenValues: String?) : Serializable
}
