/*
 * Holds four nullable, mutable strings for a book comment request.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class LibraryEvaluteReq(
    var bookId:String?,
    var creator:String?,
    var replyId:String?,
    var content:String?

):Serializable
