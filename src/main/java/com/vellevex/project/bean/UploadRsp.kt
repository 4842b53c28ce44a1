/*
 * Holds one nullable string, src, as a serializable value object.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class UploadRsp(val src:String?):Serializable
