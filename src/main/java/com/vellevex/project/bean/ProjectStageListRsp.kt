/*
 * Serializable response wrapping a nullable list of stage entries.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * 项目阶段列表响应参数
 */
data class ProjectStageListRsp(
        val data: List<StageListBean>?                      //阶段列表数据
) : Serializable{

    /**
     * All three fields are nullable, with no defaults.
     */
    data class StageListBean(
            val dataName:String?,
            val dataValue:String?,
            val id:String?
    ):Serializable
}
