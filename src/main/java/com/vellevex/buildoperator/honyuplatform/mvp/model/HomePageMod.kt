/*
 * Supplies the home page's update check as an Observable, sent through a new ServiceApi for the
 * wwwPortType host on each call; AboutMod.checkUpdate sends the same request.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.ServiceApi
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppReq
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppRsp
import com.vellevex.buildoperator.honyuplatform.mvp.contract.HomePageContract
import rx.Observable

class HomePageMod : HomePageContract.Model {

    /**
     * The same update check as the about page.
     */
    override fun checkUpdate(req: UpdateAppReq): Observable<UpdateAppRsp> {
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.wwwPortType).checkAppUpdate(req)
    }
}
