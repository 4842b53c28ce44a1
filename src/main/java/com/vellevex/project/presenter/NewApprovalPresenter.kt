/*
 * Loads the approval list for the given request and hands the response to onApprovalListResult.
 * After BaseSubscriber's own error handling, a failure is reported to the same callback as null.
 */
package com.vellevex.project.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApprovalListReq
import com.vellevex.project.bean.ApprovalListRsp
import com.vellevex.project.mvp.contract.NewApprovalContract

class NewApprovalPresenter : NewApprovalContract.Presenter() {

    /**
     * req is passed to getApprovalList unchanged.
     */
    fun loadApprovalList(req: ApprovalListReq) {
        val provider = lifecycleProvider
        val observable = model.getApprovalList(req)
        subscribeWithLifecycle(observable, object : BaseSubscriber<ApprovalListRsp>(view, context, false) {
            override fun onNext(t: ApprovalListRsp) {
                view.onApprovalListResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onApprovalListResult(null)
            }
        }, provider)
    }

}
