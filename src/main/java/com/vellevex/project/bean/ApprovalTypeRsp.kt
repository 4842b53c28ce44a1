/*
 * Serializable response carrying workflow type options, each with text, value and check flag.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ApprovalTypeRsp(var workFlowTypes:List<WorkFlowType>?): Serializable {
    data class WorkFlowType(var text:String?,var value:String?,var isCheck:Boolean) :Serializable
}
