package com.vellevex.buildoperator.honyuplatform.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.ServiceApi
import com.vellevex.buildoperator.honyuplatform.bean.LoginAutoReq
import com.vellevex.buildoperator.honyuplatform.mvp.contract.LaunchContract
import com.vellevex.user.bean.LoginRsp
import rx.Observable

class LaunchModel : LaunchContract.Model {

    /**
     * Logs in again with the stored token and push id, on the same platform as the password login.
     */
    override fun login(username: String, password: String): Observable<LoginRsp> {
        return RetrofitFactory.instance.create(ServiceApi::class.java, HostType.managerType)
                .autoLogin("android_tool", LoginAutoReq(username, password))
    }
}
