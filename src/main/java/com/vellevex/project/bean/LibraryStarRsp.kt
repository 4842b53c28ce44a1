/*
 * Wraps an optional string payload with a message and a success flag that is true unless given.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class LibraryStarRsp(val data: LibraryStarBean?,val success:Boolean = true,val msg:String?) :
    Serializable {

    data class LibraryStarBean(val data: String?) : Serializable
}
