/*
 * Sends an SMS code request and a registration request to the model and passes each successful
 * response to its view callback. Neither call overrides onError, so a failure is left wholly to
 * BaseSubscriber and the view callbacks run only on success.
 */
package com.vellevex.user.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.user.bean.RegisterReq
import com.vellevex.user.bean.SendMessageReq
import com.vellevex.user.mvp.contract.RegisterContract

class RegisterPresenter : RegisterContract.Presenter() {
    override fun sendMessage(sendMessageReq: SendMessageReq) {
        model.sendSmsCode(sendMessageReq)
            .subscribeWithLifecycle(
                object :
                    BaseSubscriber<SimpleBeanRsp>(view, context, true) {
                    // Only onNext is overridden, so a failure goes solely to BaseSubscriber's
                    // default error handling and onSmsSent is never called.
                    override fun onNext(t: SimpleBeanRsp) {
                        view.onSmsSent(t)
                    }
                }, lifecycleProvider
            )
    }

    /**
     * platform is passed to model.register together with registerReq; as with sendMessage,
     * onRegister runs only when a response arrives.
     */
    override fun register(registerReq: RegisterReq, platform: String) {
        model.register(registerReq, platform)
            .subscribeWithLifecycle(
                object :
                    BaseSubscriber<SimpleBeanRsp>(view, context, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        view.onRegister(t)
                    }
                }, lifecycleProvider
            )
    }
}
