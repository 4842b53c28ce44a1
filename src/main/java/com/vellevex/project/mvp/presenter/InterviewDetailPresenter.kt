/*
 * Loads one interview's detail by id and hands it to showDetail as res. On failure, super.onError
 * runs first and then the view receives null.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.InterviewDetailRsp
import com.vellevex.project.mvp.contract.InterviewDetailContract

class InterviewDetailPresenter : InterviewDetailContract.Presenter() {

    /**
     * The caller decides through showLoading whether the subscriber shows a loading indicator.
     */
    fun loadDetail(id: String, showLoading: Boolean) {
        subscribeWithLifecycle(model.loadInterviewDetail(id), object : BaseSubscriber<InterviewDetailRsp>(
            view = mView,
            context=mContext,
            showLoading = showLoading
        ) {
            override fun onNext(rsp: InterviewDetailRsp) {
                mView.showDetail(res = rsp)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showDetail(res = null)
            }
        }, lifecycleProvider)
    }

}
