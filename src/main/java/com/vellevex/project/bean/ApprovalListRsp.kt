/*
 * Serializable response wrapping a nullable list of workflow entries, each with package, names,
 * default version and icon URL.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ApprovalListRsp(var workFlowInfos:List<WorkFlowInfo>?):Serializable {
    data class WorkFlowInfo(var workFlowPackage: String?,
                            var workFlowName:String?,
                            var defaultVersion:Int,
                            var displayName:String?,
                            var packageDisplayName:String?,
                            var icoUrl:String?):Serializable
}
