/*
 * Serializable response model for an evaluation list: a nullable root holds a month, counts and
 * two item lists, and each item holds its own fields, nearly all nullable strings.
 */
package com.vellevex.project.bean

import java.io.Serializable

class EvaluteListRsp(
        val data: EvaluteListRoot? = null
) : Serializable {

    /**
     * Counts are kept as strings; month defaults to empty instead of null, and data and dataList
     * share one item type, either possibly null.
     */
    data class EvaluteListRoot(
            val month: String? = "",
            val data: List<EvaluteListBean>?,
            val evaluateCount: String?,
            val evaluateReplyCount: String?,
            val count: String?,
            val dataList: List<EvaluteListBean>?
    ) : Serializable {

        data class EvaluteListBean(
                val id: String?,
                val projectName: String?,
                val score: String?,
                val workTypeName: String?,
                val workType: String?,
                val evaluateName: String?,
                val assesseeName: String?,
                val workTime: String?,
                val status: String?,
                val type: Boolean = false,//是否是新增的分割线
                val appraiserName: String?, //我的整改(电脑端) 发起人
                val byEvaluate: String?, //我的整改(电脑端) 被评人ID
                var forPersonal: Boolean //该条数据是否是个人评价 项目经理查看个人专用
        ) : Serializable {
        }
    }
}
