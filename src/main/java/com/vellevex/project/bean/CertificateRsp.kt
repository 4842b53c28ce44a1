/*
 * Holds a list of material entries, each with a type, label, value, font color and optional text
 * links; every nested class is Serializable, so the whole tree serializes together.
 */
package com.vellevex.project.bean

import java.io.Serializable

/**
 * @param Certificates 材料信息
 */
data class CertificateRsp(
    var Certificates : MutableList<CertificateBean>?
):Serializable{
    data class CertificateBean(
        var type : String?,
        var lableText : String?,
        var linkInfos : MutableList<LinkInfoBean>?,
        var value     : String?,
        var fontColor : String?
    ):Serializable{
        data class LinkInfoBean(
            var linkText : String?,
            var linkUrl : String?
        ):Serializable
    }
}
