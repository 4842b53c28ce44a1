/*
 * Carries the details of one quality inspection record as a nullable RootData inside a
 * Serializable response. The record's fields are declared var, so code that receives a record can
 * change it.
 */
package com.vellevex.project.ui.activity.Oversee.bean

import java.io.Serializable

/**
 * 质量巡检管理详情返回
 */
data class QCManagementDetailRsp(val data: RootData?) : Serializable {
    /**
     * Every field defaults to null, so RootData() builds an empty record. The only field that is
     * not a String is score, which is a nullable Float.
     */
    data class RootData(
        var id: String? = null,
        var projectId: String? = null,
        var projectName: String? = null,
        var projectDutyUserId: String? = null,
        var projectDutyName: String? = null,
        var checkUserId: String? = null,
        var checkUserName: String? = null,
        var checkTime: String? = null,
        var qcType: String? = null,
        var qcTypeName: String? = null,
        var qcTwoType: String? = null,
        var qcTwoTypeName: String? = null,
        var score: Float? = null,
        var scoreReason: String? = null,
        var remark: String? = null,
        var files: String? = null,
        /** "1" deletes the record on save */
        var isDeleted: String? = null,
        var status: String? = null
    ) : Serializable
}
