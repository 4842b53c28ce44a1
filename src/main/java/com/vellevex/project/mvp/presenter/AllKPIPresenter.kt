/*
 * Requests personal KPI data and the job list, subscribing to each model Observable through
 * subscribeWithLifecycle. Neither method overrides onError, so a failed request never calls the
 * view's show methods and only BaseSubscriber's own handling runs.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.AllKPIRsp
import com.vellevex.project.bean.JobsRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.mvp.contract.AllKPIContract

class AllKPIPresenter : AllKPIContract.Presenter() {

    /**
     * The caller's showLoading flag goes straight through as BaseSubscriber's third argument, so
     * each call decides it.
     */
    fun loadPersonalKpi(req: PersonalKPIReq, showLoading:Boolean) {
        model.getPersonalKpi(req)
            .subscribeWithLifecycle(object : BaseSubscriber<AllKPIRsp>(view, context, showLoading) {
                override fun onNext(t: AllKPIRsp) {
                    view.showPersonalKpi(t)
                }
            }, lifecycleProvider)
    }

    /**
     * This call always shows the indicator.
     */
    fun loadJobs() {
        model.getJobs()
            .subscribeWithLifecycle(object : BaseSubscriber<JobsRsp>(view, context, true) {
                override fun onNext(t: JobsRsp) {
                    view.showJobs(t)
                }
            }, lifecycleProvider)
    }

}
