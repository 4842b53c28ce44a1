/*
 * Serializable request naming a workflow by package and name, both nullable.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ApprovalwidgetReq(var workflowPackage:String?,var workflowName: String?) :Serializable
