/*
 * Response model for an organization tree that carries counts per node.
 */
package com.vellevex.project.bean

import java.io.Serializable

data class HumanNowRsp(
    val `data`: List<RootBean>?
):Serializable{
    /**
     * Child holds nodes of this same type, so the tree can nest to any depth.
     */
    data class RootBean(
        val child: List<RootBean>?,
        val orgName: String?,
        val total: String?,
        val able: String?,
        val enable: String?,
        val orgId: String?
    ):Serializable
}
