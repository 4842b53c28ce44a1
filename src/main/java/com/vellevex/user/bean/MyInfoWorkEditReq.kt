/*
 * Wraps a list of work-history rows as an edit request body.
 */
package com.vellevex.user.bean

import java.io.Serializable

data class MyInfoWorkEditReq(
    var data: List<MyInfoWorkRsp.ListBean>? = null
)  : Serializable
