/*
 * Models a point-check detail response as nested data classes: the outer wrapper holds one
 * RootData, which groups a single ledger record with lists of check results and check types. Every
 * field is nullable, so callers must handle any missing part.
 */
package com.vellevex.project.ui.activity.PointCheck.bean

import java.io.Serializable

data class PointCheckDetailRsp (
    val data: RootData?
): Serializable {

    /**
     * Each nested type also implements Serializable, because Java serialization of the outer
     * object fails if any object it reaches is not serializable.
     */
    data class RootData(
        val nodeLedgerData: NodeLedgerData?,
        val checkResultData: List<PointCheckModuleRsp.GroupItem>?,
        val checkTypeList: List<PointCheckFilterRsp.ListItem>?
    ): Serializable

    data class NodeLedgerData(
        val assignCheckDate: String?,
        val status: Int?,
        /**
         * 组织名
         */
        val orgName: String?,
        val projectName: String?,
        val sqUserName: String?,
        val isCanEdit: Int?,
        val nodeTypeName: String?,
        val sqSignatureUrl: String?,
        val ysRemark: String?,
        val ysSignatureUrl: String?,
        /**
         * 审核状态描述
         */
        val statusName: String?,
        /**
         * file url
         */
        val fileUrl: String?,
        val ysFileUrl: String?,
        val sqFileUrl: String?,
        val rectifyReply: String?,
        val jxzgFileUrl: String?,
        val jxzgStatusName: String?,
        val jxzgRemark: String?,
        val jxzgSignatureUrl: String?
    ): Serializable

}
