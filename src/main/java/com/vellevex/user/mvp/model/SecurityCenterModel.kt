/*
 * Checks the account's security state. checkSecurity calls UserApi.isWeChatBound on the manager
 * host with no arguments and returns its SimpleBeanRsp Observable, so the answer always comes from
 * the server.
 */
package com.vellevex.user.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.mvp.contract.SecurityCenterContract
import rx.Observable

class SecurityCenterModel:SecurityCenterContract.Model{
    override fun checkSecurity(): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.managerType).isWeChatBound()
    }
}
