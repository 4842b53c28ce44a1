/*
 * Models a serializable receivables response: status, code and message wrap one data block holding
 * project-level totals as strings and a mutable list of receivable records. Every property is a
 * var with no default, so each must be given at construction.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ReceivableRsp(
        var status: Int,
        var code: String,
        var msg: String,
        var data: ReceivableDataBean) : Serializable {

    data class ReceivableDataBean(
            var total: String,
            var projectName: String,
            var receivable: String,
            var pending: String,
            var projectId: String,
            var info: MutableList<ReceivableBean>) : Serializable {

        /**
         * Money amounts here are Double, unlike the String totals in the enclosing data block.
         */
        data class ReceivableBean(
                var id: String,
                var projectName: String,
                var agreementMoney: Double,
                var receivableMoney: Double,
                var receivableTotal: Double,
                var createTime: String,
                var organizationName: String,
                var projectId: String,
                var payerName: String,
                var organizationId: String,
                var ticketTime: String,
                var receivableTime: String,
                var status: Int) : Serializable
    }
}
