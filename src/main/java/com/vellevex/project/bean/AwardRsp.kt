/*
 * Mutable holder that groups Awars entries under a type name and a type value, with a separate Int
 * count.
 */
package com.vellevex.project.bean

data class AwardRsp(
    var awarsList: List<Awars>?,
    var count: Int,
    var typeName: String?,
    var typeValue: String?
) {
    /**
     * Each entry has a non-null Long time and nullable string fields.
     */
    data class Awars(
        var awardsTime: Long,
        var credentialName: String?,
        var id: String?,
        var parentId: String?,
        var projectId: String?
    )
}
