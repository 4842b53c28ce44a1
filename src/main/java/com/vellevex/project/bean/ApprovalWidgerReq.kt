/*
 * Serializable request carrying one nullable work item id.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ApprovalWidgerReq(var workItemId:String?):Serializable
