package com.vellevex.project.bean

import java.io.Serializable

//云盘集合res
data class RelationCloudListRsp(
        var id:String?,
        var type:String?,
        var unitsName:String?
) : Serializable
