/*
 * Fetches the payroll, which takes no parameters, and passes it to the view, or passes null after
 * a failure, so the view is called in both cases.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.PayrollRsp
import com.vellevex.project.mvp.contract.PayrollContract

class PayrollPresenter : PayrollContract.Presenter() {
    override fun loadPayroll() {
        val subscriber = object : BaseSubscriber<PayrollRsp>(view, context, false) {
            override fun onNext(t: PayrollRsp) {
                view.showPayroll(t)
            }

            override fun onError(e: Throwable) {
                // super.onError runs first, so the base subscriber's error handling happens before
                // the view receives null.
                super.onError(e)
                view.showPayroll(null)
            }
        }
        model.getPayroll().subscribeWithLifecycle(subscriber, lifecycleProvider)
    }
}
