/*
 * Loads performance data and two job lists, sending each result to its own view method. Each of
 * the three routes a failure to the same view method as success, with null in place of the
 * response.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.AllPerformanceReq
import com.vellevex.project.bean.AllPerformanceRsp
import com.vellevex.project.bean.JobsRsp
import com.vellevex.project.mvp.contract.AllPerformanceContract

/**
 * Each onError here calls super.onError first, so a failure also ends the indicator before the
 * view receives null.
 */
class AllPerformancePresenter : AllPerformanceContract.Presenter() {

    /**
     * Only this load lets the caller choose showLoading; the two job loads always pass true.
     */
    fun loadPerformance(req: AllPerformanceReq, showLoading:Boolean) {
        model.getAllPerformance(req)
            .subscribeWithLifecycle(object : BaseSubscriber<AllPerformanceRsp>(view, context, showLoading) {
                override fun onNext(t: AllPerformanceRsp) {
                    view.showPerformance(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showPerformance(null)
                }
            }, lifecycleProvider)
    }

    /**
     * This method and loadJobList differ only in the model method they call, getPerformanceJobs or
     * getJobList, and in the view method that receives the JobsRsp or null.
     */
    fun loadPerformanceJobs() {
        model.getPerformanceJobs()
            .subscribeWithLifecycle(object : BaseSubscriber<JobsRsp>(view, context, true) {
                override fun onNext(t: JobsRsp) {
                    view.showPerformanceJobs(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showPerformanceJobs(null)
                }
            }, lifecycleProvider)
    }

    /**
     * The two job loads are independent, so a screen that needs both lists must call both methods;
     * neither one waits for the other.
     */
    fun loadJobList() {
        model.getJobList()
            .subscribeWithLifecycle(object : BaseSubscriber<JobsRsp>(view, context, true) {
                override fun onNext(t: JobsRsp) {
                    view.showJobList(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showJobList(null)
                }
            }, lifecycleProvider)
    }
}
