package com.vellevex.user.bean

import java.io.Serializable

/**
 * Data is non-null, so a response without entries should hold an empty list.
 */
data class MyInfoWorkRsp(
    val Data: List<ListBean>
) : Serializable {

    /**
     * Must stay Serializable, because lists of it inside both beans are serialized too. Every
     * field defaults to an empty string, so an empty entry needs no arguments.
     */
    data class ListBean (
        // 唯一标识
        var Id: String ? =  "",
        //名称
        var Name: String ? =  "",
        //类型
        var Type: String ? =  "",
        //规模
        var Scale: String ? =  "",
        //责任部门
        var DeptName: String ? =  "",
        //岗位
        var Job: String ? =  "",
        //证明人
        var Attestor: String ? =  "",
        var Creator: String ? =  "",
        //电话
        var Tel: String ? =  "",
        //离职原因
        var LeaveReasons: String ? =  "",
        //开始时间
        var BeginDateStr: String ? =  "",
        //离职时间
        var EndDateStr: String ? =  "",

        //开始时间
        var BeginDate: String ? =  "",
        //离职时间
        var EndDate: String ? =  ""
    ) : Serializable

}
