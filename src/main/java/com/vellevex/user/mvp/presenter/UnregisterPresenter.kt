package com.vellevex.user.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.user.bean.UnregisterVerifyReq
import com.vellevex.user.mvp.contract.UnregisterContract

class UnregisterPresenter : UnregisterContract.Presenter() {
    override fun verifyUnregister(req: UnregisterVerifyReq) {
        // onVerify runs only on success. Errors stop at BaseSubscriber's default
        // handling.
        model.verifyUnregister(req)
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    view.onVerify(t)
                }
            }, lifecycleProvider)
    }

    override fun submitUnregister() {
        // onUnregister is never called on failure. The only error path is the base
        // subscriber's own handling.
        model.unregister()
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    view.onUnregister(t)
                }
            }, lifecycleProvider)
    }

}
