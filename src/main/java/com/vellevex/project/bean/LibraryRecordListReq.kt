/*
 * Carries a page number, page size and book id as mutable, nullable strings.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class LibraryRecordListReq(var pageNo: String?, var pageSize: String?, var bookId: String?) :
    Serializable
