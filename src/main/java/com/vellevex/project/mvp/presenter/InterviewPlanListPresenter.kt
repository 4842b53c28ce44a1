/*
 * Loads the interview plan list for a time value the caller supplies and passes the result to
 * showPlanList. The timeType field starts at "3" and is public and mutable, but loadPlanList never
 * reads it, so the caller must pass the wanted value explicitly.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.InterviewPlanListRsp
import com.vellevex.project.mvp.contract.InterviewPlanListContract

class InterviewPlanListPresenter : InterviewPlanListContract.Presenter() {

    var timeType: String = "3"

    fun loadPlanList(timeValue: String, showLoading: Boolean) {
        subscribeWithLifecycle(model.getInterviewPlanList(timeValue), object : BaseSubscriber<InterviewPlanListRsp>(
                view = mView,
                context=mContext,
                showLoading = showLoading
        ) {
            override fun onNext(rsp: InterviewPlanListRsp) {
                mView.showPlanList(rsp)
            }

            // Failure reaches the view as null after the base error handling.
            override fun onError(e: Throwable) {
                super.onError(e)
                mView.showPlanList(rsp = null)
            }
        }, lifecycleProvider)
    }
}
