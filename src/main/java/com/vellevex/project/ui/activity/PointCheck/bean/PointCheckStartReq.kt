/*
 * Request whose fields all default to null except status, which defaults to "0", so a no-argument
 * instance can be built and then filled field by field.
 */
package com.vellevex.project.ui.activity.PointCheck.bean

import java.io.Serializable

data class PointCheckStartReq(
    var projectName: String? = null,
    var projectId: String? = null,
    var nodeType: String? = null,
    var orgId: String?= null,
    var orgName: String?= null,
    var assignCheckDate: String?= null,
    var sqUserId: String?= null,
    var sqSignatureId: String?= null,
    var nodeCheckId: String? = null,
    var id: String? = null,
    var sqUserName: String? = null,
    var status: String = "0"

) : Serializable
