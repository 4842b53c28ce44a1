/*
 * Serializable response holding an organisation's receivable total and a nullable list of monthly
 * entries.
 */
package com.vellevex.project.ui.activity.CollectMoney.bean

import java.io.Serializable

/**
 * Outer data is non-null; every nested field may be null.
 */
data class CollectMoneyListRsp(val data: DataItem) : Serializable {

    data class DataItem(
            val orgId: String?,
            val orgName: String?,
            val receivable: String?,
            val data: List<ListItem>?
    ) : Serializable

    data class ListItem(
            val month: String?,
            val projects: String?,
            val returned: String?
    ) : Serializable
}
