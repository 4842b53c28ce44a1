/*
 * Serializable response holding a nullable borrow record, a success flag that defaults to true,
 * and a nullable message.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class LibraryBorrowRsp(
    val data: LibraryBorrowBean?,
    val success: Boolean = true,
    val msg: String?
): Serializable{
    /**
     * The dates are kept as nullable strings rather than date types, and status is a nullable Int.
     */
    data class LibraryBorrowBean(
        val operatorName: String?,
        val borrowUser: String?,
        val bookName: String?,
        val mark: String?,
        val borrowDate: String?,
        val returnDate: String?,
        val pastDate: String?,
        val status: Int?
    ):Serializable
}
