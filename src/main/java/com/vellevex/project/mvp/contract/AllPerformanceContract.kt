/*
 * Declares the types for an all-performance screen: the model loads performance data for an
 * AllPerformanceReq plus two separate JobsRsp lists. The view shows each result through its own
 * callback.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.AllPerformanceReq
import com.vellevex.project.bean.AllPerformanceRsp
import com.vellevex.project.bean.JobsRsp
import rx.Observable

interface AllPerformanceContract {
    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showPerformance(rsp: AllPerformanceRsp?) = showAllPerformance(rsp)
        fun showPerformanceJobs(rsp: JobsRsp?) = showOtherJobs(rsp)
        fun showJobList(rsp: JobsRsp?) = showJobs(rsp)
        /**
         * The forwarding defaults map as follows: showPerformance goes to showAllPerformance,
         * showPerformanceJobs to showOtherJobs, and showJobList to showJobs. As a result the two
         * JobsRsp loads reach different view methods.
         */
        fun showAllPerformance(rsp: AllPerformanceRsp?)
        fun showJobs(rsp: JobsRsp?)
        fun showOtherJobs(rsp: JobsRsp?)
    }

    interface Model : BaseModel {
        fun getAllPerformance(req: AllPerformanceReq): Observable<AllPerformanceRsp>
        fun getJobList(): Observable<JobsRsp>
        fun getPerformanceJobs(): Observable<JobsRsp>
    }

    abstract class Presenter : BasePresenter<AllPerformanceContract.View, AllPerformanceContract.Model>() {
    }
}
