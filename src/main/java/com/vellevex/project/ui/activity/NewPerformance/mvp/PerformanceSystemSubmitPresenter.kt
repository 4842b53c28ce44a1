/*
 * Presenter that runs one submit request and forwards the outcome. The view's showSubmitResult
 * receives the response, or null after the base error handling, along with the refresh flag that
 * was passed in.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceSystemSubmitRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq

class PerformanceSystemSubmitPresenter : PerformanceSystemSubmitContract.Presenter()  {


    fun submitPerformance(req: ProjectPerformanceListReq,refresh:Boolean){


        // BaseSubscriber gets !refresh, so a refresh call passes false and a first call passes
        // true, as in the rank list presenter.
        model.submitPerformance(req).subscribeWithLifecycle(object : BaseSubscriber<PerformanceSystemSubmitRsp>(view,context,!refresh){
            override fun onNext(t: PerformanceSystemSubmitRsp) {

                view.showSubmitResult(t,refresh)
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                view.showSubmitResult(null,refresh)
            }


        },lifecycleProvider)
    }
}
