/*
 * Serializable request of three nullable strings; only workId has no default and must be passed.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ApplyModuleDetailReq(var workSampleId: String? = "",
                                var queryType: String? = "",
                                var workId:String?):Serializable
