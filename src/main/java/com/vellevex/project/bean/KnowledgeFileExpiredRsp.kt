package com.vellevex.project.bean

import java.io.Serializable

/**
 * The capital D is part of the property name, so name-based mapping uses Data.
 */
data class KnowledgeFileExpiredRsp(
        val Data: String? = ""
) : Serializable
