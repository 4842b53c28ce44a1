/*
 * Submits an evaluation request through the model and reports the SimpleBeanRsp to the view. If
 * the call fails, the view gets null after the base error handling.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LibraryEvaluteReq
import com.vellevex.project.mvp.contract.LibraryEvaluteContract

class LibraryEvalutePresenter:LibraryEvaluteContract.Presenter(){
    override fun submitEvaluation(t: LibraryEvaluteReq) {
        model.evaluateLibrary(t).subscribeWithLifecycle(
                object :BaseSubscriber<SimpleBeanRsp>(view, context,true) {
                    // This t is the response; it shadows the method's request parameter of the
                    // same name inside this callback.
                    override fun onNext(t: SimpleBeanRsp) {
                        view.showEvaluateResult(t)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showEvaluateResult(null)
                    }
                },lifecycleProvider)

    }
}
