/*
 * Wraps a nullable list of history entries whose fields, score included, are all nullable strings.
 * Both classes are Serializable, so the list and its entries serialize together.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class TrainHistoryListRsp(val data: List<HistoryBean>?) : Serializable {

    data class HistoryBean(val score: String?,
                           val orgName: String?,
                           val startMonth :String?,//开始年月
                           val createTime: String?,
                           val postName: String?,
                           val endMonth :String?,
                           val title : String?) : Serializable
}
