package com.vellevex.project.bean

/**
 * 评价-请求
 */
data class EvaluateReq(
        val content: String? = "",
        val evaluateId: String? = "",
        val evaluateName: String? = "",
        val imageList: String? = "",
        val num:String? = "",
        val workParentId: String? = "",
        val projectId: String? = "",
        val parentId: String? = "",
        val score: String? = "",
        val picUrlSt:String? = "",  //附件1
        val picUrlNd:String? = ""   //附件2
)
