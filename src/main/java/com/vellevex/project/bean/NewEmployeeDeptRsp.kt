/*
 * Serializable response holding a nullable list of departments, each with a nullable name and id.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class NewEmployeeDeptRsp(
    val data: List<DeptItem>?
) : Serializable {
    data class DeptItem(
        val deptName: String?,
        val deptId: String?
    ) : Serializable
}
