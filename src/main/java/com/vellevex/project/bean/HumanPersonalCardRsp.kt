package com.vellevex.project.bean

import java.io.Serializable

/**
 * 卡片信息列表
 */
data class HumanPersonalCardRsp(val data: List<CardBean>?) : Serializable {
    /**
     * Stays Serializable because the outer response holds a list of these. Every field, including
     * FJList, may be null.
     */
    data class CardBean(val Type: String?, val CertificateNO: String?, val FJList: List<String>?) : Serializable
}
