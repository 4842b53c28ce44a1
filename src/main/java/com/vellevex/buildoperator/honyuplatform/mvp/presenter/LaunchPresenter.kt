/*
 * Logs in with a stored token and push id through the model and passes the LoginRsp to the view's
 * onLoginSuccess.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.buildoperator.honyuplatform.mvp.contract.LaunchContract
import com.vellevex.user.bean.LoginRsp

class LaunchPresenter : LaunchContract.Presenter() {

    /**
     * 自动登录 with the stored token; the splash screen shows no loading dialog.
     */
    fun autoLogin(token: String, pushId: String) {
        // token and pushId go to the model as given; an empty token is not checked here.
        model.login(token, pushId)
                .subscribeWithLifecycle(object : BaseSubscriber<LoginRsp>(view, mContext, false) {
                    override fun onNext(t: LoginRsp) {
                        view.onLoginSuccess(t)
                    }
                }, lifecycleProvider)
    }
}
