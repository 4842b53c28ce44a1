package com.vellevex.user.bean

import java.io.Serializable

/**
 * Data can be null, not just empty, so callers must handle both.
 */
data class MyInfoCertificateRsp(
        val Data: List<CertificateBean>?
) : Serializable {

    /**
     * Must stay Serializable, or serializing the outer response fails.
     */
    data class CertificateBean(
            var Userid: String? = "",
            var Name: String? = "",
            var Type: String? = "",
            var CertificateNO: String? = "",
            var Cycle: String? = "",
            var Creator: String? = "",
            var ProfessionalTitle: String? = "",
            var WinningDateStr: String? = "",
            var EndDateStr: String? = "",
            var WinningDate: String? = "",
            var EndDate: String? = "",
            var FileUrl: String? = "",
            var ReMark: String? = "",
            var Id: String? = ""
    ) : Serializable
}
