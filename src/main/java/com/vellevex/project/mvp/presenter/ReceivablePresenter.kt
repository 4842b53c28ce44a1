/*
 * Loads receivable data for one id through the model. The view gets either the response or, after
 * BaseSubscriber's own error handling, null, so showReceivable must handle both.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ReceivableRsp
import com.vellevex.project.mvp.contract.ReceivableContract

class ReceivablePresenter : ReceivableContract.Presenter() {

    fun loadReceivable(id: String) {
        model.getReceivable(id).subscribeWithLifecycle(object : BaseSubscriber<ReceivableRsp>(view, context, false) {
            override fun onNext(t: ReceivableRsp) {
                view.showReceivable(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showReceivable(null)
            }
        }, lifecycleProvider)
    }
}
