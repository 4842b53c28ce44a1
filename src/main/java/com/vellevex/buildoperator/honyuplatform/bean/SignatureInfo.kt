/*
 * One element of the getSignatures array, where isDefault and isDelete arrive as strings.
 */
package com.vellevex.buildoperator.honyuplatform.bean

data class SignatureInfo(
    val id: String,
    val createTime: String,
    val updateTime: String,
    val userId: String,
    val path: String,
    val isDefault: String,
    val isDelete: String)
