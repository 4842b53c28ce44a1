/*
 * Wraps a nullable JobBean list; each entry holds nullable name and id.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class JobsRsp(
        val data: List<JobBean>?
) : Serializable {

    data class JobBean(
            val name: String?,
            val id: String?
    ) : Serializable
}
