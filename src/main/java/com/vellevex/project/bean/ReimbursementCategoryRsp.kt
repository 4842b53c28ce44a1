/*
 * Serializable response wrapping a nullable, mutable list of category entries.
 */
package com.vellevex.project.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReimbursementCategoryRsp(val data: MutableList<CagegoryBean>?) : Serializable{

    /**
     * Gson reads the DataName and Id JSON keys; Id is nullable.
     */
    data class CagegoryBean(@SerializedName("DataName") val dataName: String, @SerializedName("Id") val id: String?) : Serializable

}
