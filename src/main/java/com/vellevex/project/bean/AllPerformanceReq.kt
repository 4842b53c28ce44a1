/*
 * Request holder whose fields all default to empty strings, so any argument may be omitted.
 */
package com.vellevex.project.bean

import java.io.Serializable

class AllPerformanceReq(
    var accessTime: String? = "",
    var nickname: String? = "",
    var postId: String? = "",
    var orgId: String? = ""
) : Serializable
