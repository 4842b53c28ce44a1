/*
 * Posts a certificate request to a caller-chosen url and returns the parsed CertificateRsp.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.CertificateReq
import com.vellevex.project.bean.CertificateRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.postCertificateUrl
import com.vellevex.project.mvp.contract.CertificateDetailContract
import rx.Observable

class CertificateDetailMod : CertificateDetailContract.Model {
    /**
     * The url comes from the caller and is not fixed by this class, so the same method can serve
     * more than one certificate endpoint, with req as the body.
     */
    override fun loadCertificateDetail(url: String , req : CertificateReq): Observable<CertificateRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .postCertificateUrl(url,req)
    }
}
