/*
 * Supplies the about page's update check and version history as Observables, each built on a new
 * ServiceApi from RetrofitFactory; nothing here subscribes.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.ServiceApi
import com.vellevex.buildoperator.honyuplatform.bean.HistoryVersionRsp
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppReq
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppRsp
import com.vellevex.buildoperator.honyuplatform.mvp.contract.AboutContract
import rx.Observable

class AboutMod : AboutContract.Model {

    /**
     * Goes to the wwwPortType host while the history goes to managerType; HomePageMod sends the
     * identical request.
     */
    override fun checkUpdate(req: UpdateAppReq): Observable<UpdateAppRsp> {
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.wwwPortType).checkAppUpdate(req)
    }

    /**
     * The version history is a dictionary entry, kept on the manager host like the other dictionaries.
     */
    override fun getHistoryVersions(): Observable<HistoryVersionRsp> {
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.managerType).getHistoryVersions()
    }
}
