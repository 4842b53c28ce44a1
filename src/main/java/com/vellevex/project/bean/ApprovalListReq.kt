/*
 * Serializable request holding a single version number, zero unless set.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ApprovalListReq(var version:Int = 0):Serializable
