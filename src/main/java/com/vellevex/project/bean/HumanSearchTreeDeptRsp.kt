/*
 * Recursive department tree node: children nest the same type, parentId links upward.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class HumanSearchTreeDeptRsp(
    // 名称
    val name: String?,
    // 子节点
    val children: List<HumanSearchTreeDeptRsp>?,
    // 父id
    val parentId: String?,
    // id
    val id: String?
): Serializable
