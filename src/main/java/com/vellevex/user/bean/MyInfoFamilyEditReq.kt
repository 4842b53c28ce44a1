/*
 * Edit request carrying family entries, serialized under lowercase key "data".
 */
package com.vellevex.user.bean

import java.io.Serializable

data class MyInfoFamilyEditReq(
    var data: List<MyInfoFamilyRsp.ListBean>? = null
) : Serializable
