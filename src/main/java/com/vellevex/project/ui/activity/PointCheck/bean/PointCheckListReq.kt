/*
 * Carries optional point-check list filters, each defaulting to null, as a Serializable value
 * object.
 */
package com.vellevex.project.ui.activity.PointCheck.bean

import java.io.Serializable

data class PointCheckListReq(var projectId: String? = null, var nodeType: String? = null,
                             var status: String? = null, var orgId: String? = null,var type:String? = null
) :
    Serializable
