/*
 * Serializable response for the evaluation statistics list. It holds one month's totals and a
 * nullable list of per-user rows. A row built by HeaderBean is marked as a header rather than a
 * user.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * *评价统计列表
 * */
data class EvaluteStatisticsListRsp(val data: EvaluteListData?, val status: Int, val msg: String?) :
    Serializable {
    data class EvaluteListData(
        val standards: Int = 0,//总计标准
        val month: String?,
        val notStandards: Int = 0,//总计不合格
        val users: List<EvaluteListBean>?
    ) : Serializable {
        /**
         * isStandards has no default, so every row must set it. isHeader defaults to false, which
         * is the value for ordinary user rows.
         */
        data class EvaluteListBean(
            val evaluateStandard: Int = 0,//月度提交评价合格的数量
            val standardRatio: String?,//百分比
            val evaluateReplyStandard: Int = 0,//月度提交回复合格的数量
            val evaluateCount: Int = 0,//月度总计评价条数
            val nickname: String?,//名字
            val count: String?,//100%  或者 固定 “标准” ”不标准“
            val evaluateReplyCount: Int = 0,//月度总计回复评价条数
            val standardCount: Int = 0,//"评价达标<br>"+"1次" 或者 "回复达标<br>"+"2次" 或者 "回复达标<br>"+"2/3" 或者 "评价达标<br>"+"--" ,
            val isStandards: Boolean, //true false
            /**自己设置是否是表头*/
            val isHeader: Boolean = false
        ) : Serializable {
            companion object {
                /**
                 * Builds a header row with zero counts, empty strings, isStandards false and
                 * isHeader true. The arguments are matched by position, so they must follow the
                 * constructor's parameter order.
                 */
                fun HeaderBean(): EvaluteListBean {
                    return EvaluteListBean(
                        0, "", 0, 0, "", "", 0, 0,false,
                        true
                    )
                }
            }

        }

    }
}
