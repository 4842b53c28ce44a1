package com.vellevex.project.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key is Data, with a capital D.
 */
data class KnowledgeFileExpiredRsp(
        @SerializedName("Data")
        val data: String = ""
) : Serializable
