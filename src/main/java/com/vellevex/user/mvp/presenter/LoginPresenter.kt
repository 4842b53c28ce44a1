/*
 * Presenter for password login: it hands the request and platform to the model and passes the
 * resulting LoginRsp to the view's onLogin.
 */
package com.vellevex.user.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.user.bean.LoginReq
import com.vellevex.user.bean.LoginRsp
import com.vellevex.user.mvp.contract.LoginContract

class LoginPresenter : LoginContract.Presenter() {


    /**
     * 登录
     * @param loginReq
     */
    fun login(loginReq: LoginReq, platform: String) {
        // The platform string goes to the model unchanged, alongside the request.
        mModel.login(loginReq, platform)
                .subscribeWithLifecycle(object : BaseSubscriber<LoginRsp>(mView, mContext, true) {
                    override fun onNext(t: LoginRsp) {
                        mView.onLogin(t)
                    }
                }, lifecycleProvider)
    }

}
