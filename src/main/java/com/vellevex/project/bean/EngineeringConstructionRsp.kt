package com.vellevex.project.bean

import java.io.Serializable

/**
 * 工程建设管理
 */
data class EngineeringConstructionRsp(

    var id: String?,
    var projectId: String?,
    var categoryId: String?,

    /**
     * 总体施工进场时间
     */
    var totalApproachTime: Long,
    /**
     * 施工单位进场时间
     */
    var constructionApproachTime: Long,
    /**
     * 监理单位进场时间
     */
    var supervisionApproachTime: Long,

    /**
     * 开工仪式图片
     */
    var openingStatementsImage: String?,
    var startsToImage: String?,

    ) : Serializable {
}
