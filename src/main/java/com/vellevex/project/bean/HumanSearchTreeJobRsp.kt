/*
 * Wraps a nullable list of HumanSearchTreeDeptRsp entries as a serializable response.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class HumanSearchTreeJobRsp(val data: List<HumanSearchTreeDeptRsp>?):
        Serializable
