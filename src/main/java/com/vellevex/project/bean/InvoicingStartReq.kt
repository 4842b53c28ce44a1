/*
 * Carries one nullable projectId as var, so callers may reassign it.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class InvoicingStartReq(
        var projectId:String?
):Serializable
