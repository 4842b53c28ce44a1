package com.vellevex.project.bean

import java.io.Serializable

//云盘列表req
data class RelationCloudListReq(
        var companyId: String?, var id: String?, var page: Int, var size: Int
) : Serializable
