/*
 * Carries the payment-list query filters; every field is mutable and defaults to null.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

data class TechnologyPayListReq(
        var payTime: String? = null,// 支付时间
        var projectType: String? = null,// 项目类别
        var deptId: String? = null,// 支付部门
        var projectName: String? = null// 项目名称
) : Serializable
