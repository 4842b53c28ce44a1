/*
 * Models the payment-detail response: a nullable list of ListItem rows, each holding project,
 * department, payment time and voucher fields as nullable strings.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

data class TechnologyPayDetailRsp(
        val data: List<ListItem>?// data节点
) : Serializable {

    data class ListItem(
            val projectName: String?,// 项目名称
            val projectTypeName: String?,// 项目类型
            val projectDept: String?,// 项目主责部门
            val projectPerson: String?,// 项目负责人
            val deptName: String?,// 支付部门
            val payTime: String?,// 支付时间
            val files: String?// 支付凭证
    ) : Serializable
}
