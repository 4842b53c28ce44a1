/*
 * Sends the visiting-service form through a new ServiceApi on the managerType host and returns the
 * reply as an Observable for the caller to subscribe to.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.ServiceApi
import com.vellevex.buildoperator.honyuplatform.bean.VistingServiceReq
import com.vellevex.buildoperator.honyuplatform.mvp.contract.VisitingServiceContract
import rx.Observable

class VisitingServiceMod : VisitingServiceContract.Model {

    override fun submitVisitingService(req: VistingServiceReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.managerType).saveOnsiteServices(req)
    }
}
