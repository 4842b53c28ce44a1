/*
 * Wraps a non-null list of book rows whose counts arrive as nullable strings, not numbers.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class LibraryListRsp(
    val data: MutableList<LibraryListBean>
):Serializable{
    data class LibraryListBean(
        val bookId: String?,
        val bookName: String?,
        val count: String?,
        val ableCount: String?
    ):Serializable


}
