/*
 * Holds one file's metadata; Serializable allows Java serialization.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * Only path and host default to empty strings when a constructor call omits them.
 */
data class DownloadInfoRsp(

        var createTime: String?,
        var fileId:String?,
        var fileLength:String?,
        var fileName:String?,
        var path:String?="",
        var host:String?=""
): Serializable
