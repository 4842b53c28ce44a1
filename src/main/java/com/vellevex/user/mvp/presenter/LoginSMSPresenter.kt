/*
 * Presenter for SMS login: it requests a code, logs in with it in one of two ways, and can unbind
 * WeChat. Each call is one model request subscribed through subscribeWithLifecycle. No state is
 * kept between calls, so the order of getting a code and then logging in rests with the view.
 */
package com.vellevex.user.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.user.bean.LoginRsp
import com.vellevex.user.bean.LoginSMSReq
import com.vellevex.user.bean.SendMessageReq
import com.vellevex.user.bean.WXUnBindReq
import com.vellevex.user.mvp.contract.LoginSMSContract

class LoginSMSPresenter : LoginSMSContract.Presenter() {

    fun sendSmsCode(smsReq: SendMessageReq) {
        // The SimpleBeanRsp is passed to onSmsSent as it is.
        mModel.sendSmsCode(smsReq)
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(mView, mContext, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    mView.onSmsSent(t)
                }
            }, lifecycleProvider)
    }


    fun loginWithSms(loginReq: LoginSMSReq, platform: String) {
        // This uses the model's token variant and forwards the platform, unlike loginSms.
        mModel.loginBySmsWithToken(loginReq,platform)
                .subscribeWithLifecycle(object : BaseSubscriber<LoginRsp>(mView, mContext, true) {
                    override fun onNext(t: LoginRsp) {
                        mView.onLogin(t)
                    }
                }, lifecycleProvider)
    }

    /**
     * Same request type as loginWithSms, but no platform is sent; both report through
     * onLogin.
     */
    fun loginSms(loginReq: LoginSMSReq) {
        mModel.loginBySms(loginReq)
                .subscribeWithLifecycle(object : BaseSubscriber<LoginRsp>(mView, mContext, true) {
                    override fun onNext(t: LoginRsp) {
                        mView.onLogin(t)
                    }
                }, lifecycleProvider)
    }

    fun unbindWechat(unBindReq: WXUnBindReq) {
        // Unbinding reports through its own callback, onUnbindWechat, rather than onLogin.
        mModel.unbindWechat(unBindReq)
                .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(mView, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        mView.onUnbindWechat(t)
                    }
                }, lifecycleProvider)
    }
}
