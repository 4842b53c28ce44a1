/*
 * Holds a paged employee list response. The outer object wraps a RootBean, whose list of
 * EmployeeItem rows comes with count and pageCount totals.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class NewEmployeeRsp(val data:RootBean?) : Serializable{

    data class RootBean(val data:MutableList<EmployeeItem>?,val count:Int?,val pageCount:Int?):Serializable

    /**
     * When an EmployeeItem is built in Kotlin with a field left out, that field is an empty
     * string, but an explicit null is still accepted.
     */
    data class EmployeeItem(
                            val name:String? = "",
                            val id:String? = "",
                            val phone:String? = "",
                            val realJoinDate:String? = "",//入职日期
                            val stationStr:String? = "",//岗位
                            val deptName:String? = "",//部门
                            val url:String? = "",
                            val joinState:String? = "",
                            val sex:String? = ""): Serializable

}
