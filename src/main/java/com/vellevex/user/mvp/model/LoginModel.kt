/*
 * Logs in with account credentials. login passes the request bean and the platform string to
 * UserApi.loginByPlatform on the manager host, then returns the resulting LoginRsp Observable to
 * the caller.
 */
package com.vellevex.user.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.bean.LoginReq
import com.vellevex.user.bean.LoginRsp
import com.vellevex.user.mvp.contract.LoginContract
import rx.Observable

class LoginModel : LoginContract.Model {
    override fun login(loginReq: LoginReq, platform:String): Observable<LoginRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.managerType).loginByPlatform(loginReq, platform)
    }
}
