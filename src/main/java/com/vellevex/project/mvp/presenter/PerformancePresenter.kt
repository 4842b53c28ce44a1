/*
 * Requests performance data for one user and year and shows it in the view. When the request
 * fails, it sends null to the view, so the view is called on success and on failure alike.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.PerformanceRsp
import com.vellevex.project.mvp.contract.PerformanceContract

class PerformancePresenter : PerformanceContract.Presenter() {
    override fun loadPerformance(userId: String, year: String) {
        val subscriber = object : BaseSubscriber<PerformanceRsp>(view, context, false) {
            override fun onNext(t: PerformanceRsp) {
                view.showPerformance(t)
            }

            override fun onError(e: Throwable) {
                // The base error handling runs before the null reaches the view; without this
                // call, the view's null would be the only reaction to the failure.
                super.onError(e)
                view.showPerformance(null)
            }
        }
        model.getPerformance(userId, year).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }
}
