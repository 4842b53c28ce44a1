/*
 * Holds work-history rows parsed by Gson, with SerializedName mapping capitalized JSON keys to
 * lowercase properties; MyInfoWorkEditReq reuses the same ListBean type, so rows can be sent back
 * for editing unchanged.
 */
package com.vellevex.user.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyInfoWorkRsp(
    @SerializedName("Data")
    val data: List<ListBean>
) : Serializable {

    /**
     * Every field is a nullable String defaulting to empty, so a JSON null still gives null; dates
     * come under both the Str keys and the raw keys, with no conversion between them here.
     */
    data class ListBean (
        // 唯一标识
        @SerializedName("Id")
        var id: String ? =  "",
        //名称
        @SerializedName("Name")
        var name: String ? =  "",
        //类型
        @SerializedName("Type")
        var type: String ? =  "",
        //规模
        @SerializedName("Scale")
        var scale: String ? =  "",
        //责任部门
        @SerializedName("DeptName")
        var deptName: String ? =  "",
        //岗位
        @SerializedName("Job")
        var job: String ? =  "",
        //证明人
        @SerializedName("Attestor")
        var attestor: String ? =  "",
        @SerializedName("Creator")
        var creator: String ? =  "",
        //电话
        @SerializedName("Tel")
        var tel: String ? =  "",
        //离职原因
        @SerializedName("LeaveReasons")
        var leaveReasons: String ? =  "",
        //开始时间
        @SerializedName("BeginDateStr")
        var beginDateStr: String ? =  "",
        //离职时间
        @SerializedName("EndDateStr")
        var endDateStr: String ? =  "",

        //开始时间
        @SerializedName("BeginDate")
        var beginDate: String ? =  "",
        //离职时间
        @SerializedName("EndDate")
        var endDate: String ? =  ""
    ) : Serializable

}
