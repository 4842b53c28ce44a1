/*
 * Asks the model for deal people using a url and request body, and returns the outcome to the
 * view: the response on success, or null after the base subscriber's error handling on failure.
 */
package com.vellevex.project.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.DealPeopleReq
import com.vellevex.project.bean.DealPeopleRsp
import com.vellevex.project.mvp.contract.SelectDealPeopleContract

class SelectDealPeoplePresenter : SelectDealPeopleContract.Presenter() {
    fun queryDealPeople(
        url: String,
        req: DealPeopleReq,
        isOpen: Boolean
    ) {
        model.getDealPeople(url, req, isOpen)
            .subscribeWithLifecycle(object : BaseSubscriber<DealPeopleRsp>(view, context, false, false) {
                override fun onNext(t: DealPeopleRsp) {
                    // isOpen goes to the model and is echoed back to the view on both paths, so
                    // each answer carries the flag its request was made with.
                    view.showDealPeople(t, isOpen)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showDealPeople(null, isOpen)
                }
            }, lifecycleProvider)
    }
}
