/*
 * Holds a file's name and URL plus mutable local-copy, delete-flag and upload fields.
 */
package com.vellevex.project.bean

import java.io.File
import java.io.Serializable

data class FileBean(
    var name: String?,
    var url: String?,
    var showDelete: Boolean = false,
    var localFile: File? = null,
    var uploadName: String? = null,
    var uploadTime: String? = null
) : Serializable
