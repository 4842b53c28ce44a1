/*
 * Holds a book detail response whose payload may be null; success defaults to true when omitted,
 * and data bundles book info, counts and comments.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class LibraryDetailRsp(
    val data: LibraryDetailBean?,
    val success: Boolean = true,
    val msg: String?
) : Serializable {

    data class LibraryDetailBean(
        val bookInfo: BookInfo?,
        val commentNum: String?,
        val praiseNum: Int?,
        val recordNum: String?,
        val isPpraised: Int?,
        val tCommentInfoVOList: MutableList<LibraryEvaluteBean>?
    ) : Serializable

    data class BookInfo(
        val name: String?,
        val chiefEditor: String?,
        val coverPic: String?,
        val typeName: String?,
        val press: String?,
        val info: String?
    ) : Serializable

    /**
     * Each comment can carry its own list of the same type, so replies nest into a tree of any
     * depth; only show_name is mutable.
     */
    data class LibraryEvaluteBean(
        val id: String?,
        val nickname: String?,
        val replyName: String?,
        val isPpraised: Int?,
        val createTime: String?,
        val content: String?,
        val praiseNum: Int?,
        var show_name: String?,
        val tCommentInfoVOList: MutableList<LibraryEvaluteBean>?
    ) : Serializable

}
