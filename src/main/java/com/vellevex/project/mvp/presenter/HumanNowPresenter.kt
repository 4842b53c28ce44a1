/*
 * Each call to loadHumanNow asks the model for the current statistics and passes the HumanNowRsp
 * to showHumanNow, or null if the request fails. No loading indicator is shown, and super.onError
 * is not called.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.HumanNowRsp
import com.vellevex.project.mvp.contract.HumanNowContract

class HumanNowPresenter : HumanNowContract.Presenter() {

    fun loadHumanNow() {
        subscribeWithLifecycle(model.loadCurrentHumanStat(), object : BaseSubscriber<HumanNowRsp>(
                view = mView,
                context=mContext,
                showLoading = false
        ) {
            override fun onNext(response: HumanNowRsp) {
                mView.showHumanNow(rsp = response)
            }

            override fun onError(e: Throwable) {
                mView.showHumanNow(rsp = null)
            }

        }, lifecycleProvider)
    }
}
