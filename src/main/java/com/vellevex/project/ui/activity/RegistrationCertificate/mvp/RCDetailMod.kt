/*
 * Implements the detail Model by creating a ProjectApi Retrofit service on each call and returning
 * its Observable without subscribing to it, so the caller does the subscribing.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.readRegistrationCertificate
import com.vellevex.project.data.api.saveEaLookup
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCDetailReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCDetailRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCRecordReq
import rx.Observable

class RCDetailMod : RCDetailContract.Model {
    override fun fetchDetail(req: RCDetailReq): Observable<RCDetailRsp> {
        // Reads the detail from the wwwType host.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwType).readRegistrationCertificate(req)
    }

    override fun saveRecord(recordReq: RCRecordReq): Observable<SimpleBeanRsp> {
        // Saving goes to the toolType host, not to the wwwType host that is used for reading the
        // detail.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).saveEaLookup(recordReq)
    }

}
