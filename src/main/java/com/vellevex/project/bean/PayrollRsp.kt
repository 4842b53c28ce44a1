/*
 * Mirrors a nested payroll reply: the wrapper holds one root with the employee's totals, the root
 * holds a list of salary entries, and each entry holds detail rows that carry display styling.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class PayrollRsp(
    val data:PayrollRoot?
): Serializable{
    data class PayrollRoot(
        val userName:String?,//姓名
        val yearTotal:String?,//总收入
        val orgName:String?,//部门
        val post:String?,//岗位
        val startTime:String?,//入职时间
        val toolsSalaries:List<PayrollListRsp>?//工资信息列表
    ):Serializable{
        data class PayrollListRsp(
            val salaryName:String?,//工资名字
            val releaseTime:String?,//工资 发布时间
            val title:String?,//工资标题
            val realHair:String?,
            val salaryDetailes:List<PayrollDetailRsp>?//工资详情列表
        ):Serializable{
            /**
             * bold is the only non-null field here, so a detail row always states whether it is
             * bold.
             */
            data class PayrollDetailRsp(
                val lable:String?,//lable
                val value:String?,
                val bold:Boolean,//是否加粗
                val bgColor:String?,//背景颜色
                val type:String?,//表格类型
                val color:String?//lable颜色
            ):Serializable
        }
    }
}
