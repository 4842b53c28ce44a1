/*
 * Model for the unregister screen. Each call builds a UserApi client for HostType.USER_HOST
 * through RetrofitFactory and returns the request as an rx Observable, leaving subscription to the
 * caller.
 */
package com.vellevex.user.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.bean.UnregisterVerifyReq
import com.vellevex.user.mvp.contract.UnregisterContract
import rx.Observable

class UnregisterMod : UnregisterContract.Model {
    /**
     * A new UserApi client is created on every call, and nothing is cached between calls.
     */
    override fun verifyUnregister(req: UnregisterVerifyReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.USER_HOST).verifyUnregister(req)
    }

    override fun unregister(): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.USER_HOST).logout()
    }
}
