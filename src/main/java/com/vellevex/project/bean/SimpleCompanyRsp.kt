/*
 * Serializable company summary; every field is nullable except orgName.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class SimpleCompanyRsp(
    val id: String?,
    val name: String?,
    val fullName: String?,
    val orgId : String?,
    val orgName: String
): Serializable
