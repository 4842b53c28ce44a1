/*
 * Holds one check point's acceptance data as nullable mutable strings, Serializable so instances
 * can go through Java serialization.
 */
package com.vellevex.project.ui.activity.PointCheck.bean

import java.io.Serializable

/**
 * Every property defaults to null, so a no-argument constructor exists and callers can fill fields
 * later.
 */
data class PointCheckCheckReq(
        var id: String? = null, //检查点id
        var ysRemark: String? = null, //整改结果说明
        var ysFileId: String? = null, //图片id集合
        var status: String? = null,
        var ysSignatureId: String? = null, //验收人签名
        var ysUserId: String? = null, //验收人Id
        var ysUserName: String? = null, //验收人姓名
        var rectifyReply:String? = null, //整改答复
        var sqFileId: String? = null
) : Serializable {


}
