/*
 * Serializable response holding a count, a sum and a nullable list of project receivable entries.
 */
package com.vellevex.project.ui.activity.CollectMoney.bean

import java.io.Serializable

/**
 * Here, even the top-level data may be null.
 */
data class CollectMoneySubListRsp(val data: DataItem?) : Serializable{

    data class DataItem(
            val count: String?,
            val sum: String?,
            val list: List<ListItem>?
    ) : Serializable

    data class ListItem(
            val receivable: String?,
            val projectName: String?
    ) : Serializable
}
