/*
 * Registers a new account. sendSmsCode asks the manager host to send a verification message, and
 * register posts the RegisterReq with a platform string to registerByPlatform. The model keeps no
 * state, so the order of the two calls is up to the caller.
 */
package com.vellevex.user.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.bean.RegisterReq
import com.vellevex.user.bean.SendMessageReq
import com.vellevex.user.mvp.contract.RegisterContract
import rx.Observable

class RegisterMod : RegisterContract.Model {

    override fun register(registerReq: RegisterReq, platform: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.managerType).registerByPlatform(registerReq, platform)
    }

    override fun sendSmsCode(sendMessageReq: SendMessageReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.managerType).sendMessage(sendMessageReq)

    }
}
