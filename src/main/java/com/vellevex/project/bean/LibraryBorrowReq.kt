/*
 * Request naming an info item and a user; type defaults to empty when omitted.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class LibraryBorrowReq(
    var infoId: String,
    var userId: String,
    var type: String=""
): Serializable
