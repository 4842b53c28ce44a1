package com.vellevex.project.bean

import java.io.Serializable

/**
 * 合同管理
 * */
data class ContractRsp(
    /** 合同签订时间 **/
    var contractTime: Long,
    /** 合同履行开始日期 **/
    var contractStartTime: Long,
    /** 合同履行结束日期 **/
    var contractEndTime: Long,
    var total: Int,
    //(合同ID)
    var id: String?,
    /**
     * 监理项目ID
     */
    var projectId: String?,
    /** 监理分类id **/
    var categoryId: String?,
    /** 合同封面影像ID **/
    var contractCoversImage: String?,
    /** 合同签字影像ID **/
    var signatureImage: String?,
    /** 付款方式影像ID **/
    var paymentTermsImage: String?,
    /** 付款金额 **/
    var amount: Double,
    /** 合同备注 **/
    var explain: String?
) : Serializable {
}
