/*
 * Serializable response model for a detail lookup: a status plus a custom payload holding a list
 * of person records, with a converter that copies one record into a
 * SpeicialOparetionDetailRsp.SpeicialOparetionDetailBean. Callers pick a record from
 * custom.qytzzyry and pass an ID value separately.
 */
package com.vellevex.project.ui.activity.ProjectUtilTools.SpecialOparetion.bean

import java.io.Serializable

data class SpeicalOparetionSpiderSearchDetailRsp(
        val status: SpeicalOparetionSpiderSearchRsp.Status? = null,
        val custom: Custom? = null
) : Serializable {
    data class Custom(
            val qytzzyry: List<Tytzzyry>? = null
    ) : Serializable

    /**
     * Only xm defaults to null; every other field defaults to an empty string when built through
     * Kotlin defaults.
     */
    data class Tytzzyry(
            val xm: String? = null,
            val czlb: String? = "",
            val jzsgtzzyczzgzsbh: String? = "",
            val whcd: String? = "",
            val csny: String? = "",
            val sfzjhm: String? = "",
            val sfzjlx: String? = "",
            val url: String? = "",
            val syqksrq: String? = "",
            val syqjsrq: String? = "",
            val xb: String? = "",
            val fzjg: String? = "",
            val fzrq: String? = "",
            val categorydescription: String? = "",
            val fhrq: String? = "",
            val zszt: String? = ""
    ) : Serializable

    companion object{
        fun toDetailBean(rsp: Tytzzyry,idCard : String?):SpeicialOparetionDetailRsp.SpeicialOparetionDetailBean{
            val bean = SpeicialOparetionDetailRsp.SpeicialOparetionDetailBean()
            bean.name = rsp.xm
            bean.sex = rsp.xb
            bean.birthday = rsp.csny
            // The ID comes from the argument rather than rsp.sfzjhm, so it may be null even when
            // the record holds one.
            bean.idCard = idCard
            bean.actionType = rsp.czlb
            bean.operateNumber = rsp.jzsgtzzyczzgzsbh
            bean.certificateTime = rsp.fzrq
            bean.issueUnit = rsp.fzjg
            // syqksrq and syqjsrq become issueTime and validity, while fzrq fills certificateTime.
            bean.issueTime = rsp.syqksrq
            bean.validity = rsp.syqjsrq
            bean.state = rsp.zszt
            return bean
        }
    }
}
