package com.vellevex.user.bean

import java.io.Serializable

/**
 * 期望修改的证书
 */
data class MyInfoCertificateEditReq(
        var data: MutableList<MyInfoCertificateRsp.CertificateBean>?=null
)
    : Serializable
