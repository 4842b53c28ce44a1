package com.vellevex.project.bean

/**
 * 公司列表数据
 */
data class CompanyListRsp(
    val fullName: String?,
    val id: String?,
    val name: String?
)
