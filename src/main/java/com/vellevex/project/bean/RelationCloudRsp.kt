package com.vellevex.project.bean

import java.io.Serializable

/**
 * 相关文件列表的响应体
 */
data class RelationCloudRsp(
        /**
         * 企业id
         */
        val companyCode: String?,
        /**
         * 文件id
         */
        val number: String?,
        /**
         * 文件名称
         */
        val name: String?,
        /**
         * 文件类型
         */
        val type: String?,
        val color: String?
) : Serializable
