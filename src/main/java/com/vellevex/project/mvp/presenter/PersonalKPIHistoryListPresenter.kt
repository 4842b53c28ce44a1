/*
 * Loads a user's KPI history list and the detail for one history entry, each through its own
 * subscriber that forwards the result, or null, to the view. The two paths handle errors
 * differently: the list path skips the base class's onError, while the detail path calls it before
 * sending null.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.PersonalKPIDetailRsp
import com.vellevex.project.bean.PersonalKPIHistoryListRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.mvp.contract.PersonalKPIHistoryListContract

class PersonalKPIHistoryListPresenter : PersonalKPIHistoryListContract.Presenter() {
    override fun loadKpiHistoryList(userId: String) {
        val subscriber = object : BaseSubscriber<PersonalKPIHistoryListRsp>(view, context, false) {
            override fun onNext(t: PersonalKPIHistoryListRsp) {
                view.showKpiHistoryList(t)
            }

            // super.onError is not called, so for the list only the null reaches the view and
            // BaseSubscriber's own error handling is bypassed.
            override fun onError(e: Throwable) {
                view.showKpiHistoryList(null)
            }
        }
        model.fetchHistoryList(userId).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }

    override fun loadKpiHistoryDetail(req: PersonalKPIReq) {
        // Passes true as the third BaseSubscriber argument, where the list request passes false.
        val subscriber = object : BaseSubscriber<PersonalKPIDetailRsp>(view, context, true) {
            override fun onNext(t: PersonalKPIDetailRsp) {
                view.showKpiHistoryDetail(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showKpiHistoryDetail(null)
            }
        }
        model.fetchDetail(req).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }
}
