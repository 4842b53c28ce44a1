/*
 * Submits a visiting-service request through the model and passes the SimpleBeanRsp to the view's
 * showSubmitResult.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.buildoperator.honyuplatform.bean.VistingServiceReq
import com.vellevex.buildoperator.honyuplatform.mvp.contract.VisitingServiceContract

class VisitingServicePresenter : VisitingServiceContract.Presenter() {

    fun submitVisitingService(req: VistingServiceReq) {
        // req goes to the model unchanged, so any check of its fields has to happen before this
        // call; errors are left to BaseSubscriber.
        model.submitVisitingService(req)
                .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        view.showSubmitResult(t)
                    }
                }, lifecycleProvider)
    }
}
