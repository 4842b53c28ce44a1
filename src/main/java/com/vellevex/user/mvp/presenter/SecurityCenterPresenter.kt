package com.vellevex.user.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.user.mvp.contract.SecurityCenterContract

class SecurityCenterPresenter() :
    SecurityCenterContract.Presenter() {
    override fun loadSecurityInfo() {
        // There is no onError override, so on failure onCheckSecurity is not called and the view
        // gets no result from this load.
        model.checkSecurity()
            .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, false, false) {
                override fun onNext(t: SimpleBeanRsp) {
                    view.onCheckSecurity(t)
                }
            }, lifecycleProvider)
    }

}
