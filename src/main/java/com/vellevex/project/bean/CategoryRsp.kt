/*
 * Immutable holder whose fields are all nullable, including its nested list of MetadataAuditDto
 * entries.
 */
package com.vellevex.project.bean

data class CategoryRsp(
    val id: String?,
    val metadataAuditDto: List<MetadataAuditDto>?,
    val metadataValue: String?,
    val name: String?,
    val parentId: String?
) {
    /**
     * id and parentId default to null and cannot change, while metadataValue and name are mutable
     * vars that must be passed in.
     */
    data class MetadataAuditDto(
        val id: String? = null,
        var metadataValue: String?,
        var name: String?,
        val parentId: String? = null
    )
}
