package com.vellevex.buildoperator.honyuplatform.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.ServiceApi
import com.vellevex.buildoperator.honyuplatform.mvp.contract.ScanCaptureContract
import rx.Observable

class ScanCaptureMod : ScanCaptureContract.Model {

    /**
     * The scanned invitation names a project and the inviting user; asking for the project's
     * personnel with both joins the project.
     */
    override fun submitScanCode(code: String, type: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.toolType).getParticipatePersonnel(code, type)
    }
}
