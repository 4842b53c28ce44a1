/*
 * Response of a scan lookup, holding a status and the certificate holder's fields in Custom, all
 * nullable strings that default to empty. toDetailBean copies these fields into a detail bean.
 * Through the shared SpecialOparetionScanParser instance, it turns the gender, operation category
 * and certificate state codes into display text and the photo string into a bitmap.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean

import com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.SpecialOparetionScanParser
import java.io.Serializable

data class SpeicalOparetionSpiderScanRsp(
    val status: SpeicalOparetionSpiderSearchRsp.Status? = null,
    val custom: Custom? = null
) : Serializable {
    data class Custom(
        val issuauth: String? = "",
        val expiringdate: String? = "",
        val effectivedate: String? = "",
        val issueddate: String? = "",
        val operationcategory: String? = "",
        val certnum: String? = "",
        val gender: String? = "",
        val certstate: String? = "",
        val url: String? = "",
        val name: String? = "",
        val categorydescription: String? = "",
        val identitycard: String? = "",
        val sfzjlx: String? = "",
        val photo: String? = ""
    ) : Serializable

    companion object {
        // Maps the scanned certificate data onto a detail bean
        fun toDetailBean(rsp: Custom): SpeicialOparetionDetailRsp.SpeicialOparetionDetailBean {
            return SpeicialOparetionDetailRsp.SpeicialOparetionDetailBean().apply {
                name = rsp.name
                sex = SpecialOparetionScanParser.instance.getGenderText(rsp.gender)
                idCard = rsp.identitycard
                actionType = SpecialOparetionScanParser.instance.getWorkTypeName(rsp.operationcategory)
                operateNumber = rsp.certnum
                // issueddate fills certificateTime and effectivedate fills issueTime, so keep this
                // pairing when editing the mapping.
                certificateTime = rsp.issueddate
                issueUnit = rsp.issuauth
                issueTime = rsp.effectivedate
                validity = rsp.expiringdate
                state = SpecialOparetionScanParser.instance.getCertStatusText(rsp.certstate)
                // The photo string is decoded into a bitmap here, so the bean carries the image
                // itself rather than the raw string.
                headerBitmap = SpecialOparetionScanParser.instance.decodeBitmap(rsp.photo)
            }
        }
    }
}
