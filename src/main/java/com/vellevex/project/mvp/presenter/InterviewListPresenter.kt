/*
 * Fetches interviews described by an InterviewListReq and hands the InterviewListRsp to showList.
 * The showLoading argument goes straight to BaseSubscriber, so each call chooses whether a loading
 * indicator is shown.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.InterviewListReq
import com.vellevex.project.bean.InterviewListRsp
import com.vellevex.project.mvp.contract.InterviewListContract

class InterviewListPresenter : InterviewListContract.Presenter() {

    /**
     * Passes the request through unchanged. A failure reaches showList as null after the base
     * error handling.
     */
    fun loadList(req: InterviewListReq, showLoading: Boolean) {
        subscribeWithLifecycle(model.loadInterviewList(req), object : BaseSubscriber<InterviewListRsp>(
                view = mView,
                context=mContext,
                showLoading = showLoading
        ) {
            override fun onNext(rsp: InterviewListRsp) {
                mView.showList(result = rsp)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showList(result = null)
            }

        }, lifecycleProvider)
    }
}
