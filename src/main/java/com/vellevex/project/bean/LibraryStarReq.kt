/*
 * Holds book, user and comment ids as mutable, nullable strings for a star request.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class LibraryStarReq(var bookId: String?, var userId: String?, var commentId: String?) :
    Serializable
