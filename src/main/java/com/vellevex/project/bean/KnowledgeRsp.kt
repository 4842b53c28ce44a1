/*
 * Carries a nullable, mutable list of knowledge entries; both the wrapper and the nested entry
 * type are Serializable.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class KnowledgeRsp(
    var list: MutableList<KnowledgeBean>?
) : Serializable {
    /**
     * Entries refer to their parent only through the parentId string; isFile and sortNo cannot be
     * null.
     */
    data class KnowledgeBean(
        var id: String?,
        var parentId: String?,
        var isFile: Boolean,
        var url: String?,
        var name: String?,
        var sortNo: Int,
        var symbol: String?,
        var keyWord: String?,
        var attachmentId: String?,
        var ApplyState: String?
    ) : Serializable
}
