/*
 * Implements the list Model. Every call creates a ProjectApi Retrofit service for the wwwType host
 * and returns the request's Observable without subscribing, leaving the subscription to
 * RCListPresenter.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.exportCertificateList
import com.vellevex.project.data.api.findCertRegisterTypes
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCFilterReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCFilterRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCListReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCListRsp
import rx.Observable

class RCListMod : RCListContract.Model {

    /**
     * Fetches the certificate register types that serve as filter options.
     */
    override fun fetchFilter(req: RCFilterReq): Observable<RCFilterRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwType)
                .findCertRegisterTypes(req)
    }

    /**
     * Fetches one page, with the page number taken from req, which RCListPresenter sets before
     * calling.
     */
    override fun fetchList(req: RCListReq): Observable<RCListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwType)
                .findUserCertList(req)
    }

    /**
     * Uses the same request type as the list, so the request object that drives the list can also
     * be passed here.
     */
    override fun exportLog(req: RCListReq): Observable<LogPrintExportRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwType)
                .exportCertificateList(req)
    }
}
