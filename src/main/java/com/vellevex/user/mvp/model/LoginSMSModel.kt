/*
 * Groups the SMS and WeChat login calls on the manager host. loginBySmsWithToken calls loginWeChat
 * with a platform, loginBySms calls bindWeChat, sendSmsCode calls sendMessage and unbindWechat
 * calls unbindWeChat. When tracing a request, follow the UserApi method rather than the model
 * method name.
 */
package com.vellevex.user.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.buildoperator.honyuplatform.api.UserApi
import com.vellevex.user.bean.LoginRsp
import com.vellevex.user.bean.LoginSMSReq
import com.vellevex.user.bean.SendMessageReq
import com.vellevex.user.bean.WXUnBindReq
import com.vellevex.user.mvp.contract.LoginSMSContract
import rx.Observable

class LoginSMSModel : LoginSMSContract.Model {
    override fun loginBySmsWithToken(loginReq: LoginSMSReq, platform:String): Observable<LoginRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.managerType).loginWeChat(loginReq, platform)
    }

    /**
     * This uses the same sendMessage endpoint that ForgetPwdMod and RegisterMod use.
     */
    override fun sendSmsCode(smsReq: SendMessageReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.managerType).sendMessage(smsReq)

    }

    override fun loginBySms(loginReq: LoginSMSReq): Observable<LoginRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.managerType).bindWeChat(loginReq)

    }

    override fun unbindWechat(unBindReq: WXUnBindReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(UserApi::class.java, HostType.managerType).unbindWeChat(unBindReq)
    }
}
