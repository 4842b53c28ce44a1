/*
 * Holds a named, coded entry with a list of function entries, each of which can hold further
 * entries, so together they form a tree.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class ConsoleFunctionRsp(
    var id: String?,
    var name: String?,
    var code: String?,
    var appAuthorityDtos: List<ConsoleFunctionBean>?
) : Serializable {

    /**
     * Each of the three nullable lists holds this same type, so the tree can nest to any depth.
     */
    data class ConsoleFunctionBean(
        var id: String?,
        var name: String?,
        var code: String?,
        var imgPath: String?,
        var parentId: String?,
        var remark: String?,
        var sort: String?,
        var appAuthorityDtos: List<ConsoleFunctionBean>?,
        var appAuthority: List<ConsoleFunctionBean>?,
        var manage: List<ConsoleFunctionBean>?
    ) : Serializable

}
