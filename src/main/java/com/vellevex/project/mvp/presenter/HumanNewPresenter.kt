/*
 * Fetches HumanNewRsp data from the model in two ways, by year and flag or by a HumanNowReq
 * object, and sends each result to its own view callback. Both calls hide the loading indicator
 * and report a failure as a null response without calling super.onError.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.HumanNewRsp
import com.vellevex.project.bean.HumanNowReq
import com.vellevex.project.mvp.contract.HumanNewContract

class HumanNewPresenter : HumanNewContract.Presenter() {

    fun loadHumanNew(year: String, flag: String) {
        subscribeWithLifecycle(model.searchNewHuman(year, flag), object : BaseSubscriber<HumanNewRsp>(
                view = mView,
                context = mContext,
                showLoading = false
        ) {
            override fun onNext(response: HumanNewRsp) {
                mView.showHumanNew(rsp = response)
            }

            override fun onError(e: Throwable) {
                mView.showHumanNew(rsp = null)
            }

        }, lifecycleProvider)
    }

    /**
     * Results go to showHumanNewByRequest rather than showHumanNew, so the view can handle the two
     * sources separately even though both carry HumanNewRsp.
     */
    fun loadHumanNewByRequest(req: HumanNowReq) {
        subscribeWithLifecycle(model.loadNewHumanList(req), object : BaseSubscriber<HumanNewRsp>(
            view = mView,
            context = mContext,
            showLoading = false
        ) {
            override fun onNext(response: HumanNewRsp) {
                mView.showHumanNewByRequest(rsp = response)
            }

            override fun onError(e: Throwable) {
                mView.showHumanNewByRequest(rsp = null)
            }

        }, lifecycleProvider)
    }
}
