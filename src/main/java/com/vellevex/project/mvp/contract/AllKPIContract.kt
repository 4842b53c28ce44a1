/*
 * Declares the types for a KPI screen with two independent loads. Personal KPI data is queried
 * with a PersonalKPIReq, and the job list is fetched without arguments. Each load has its own
 * nullable view callback.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.AllKPIRsp
import com.vellevex.project.bean.JobsRsp
import com.vellevex.project.bean.PersonalKPIReq
import rx.Observable

interface AllKPIContract {
    interface View : BaseView {
        fun showPersonalKpi(rsp: AllKPIRsp?)
        fun showJobs(rsp: JobsRsp?)
    }

    interface Model : BaseModel {
        fun getPersonalKpi(req: PersonalKPIReq): Observable<AllKPIRsp>
        fun getJobs():Observable<JobsRsp>
    }

    abstract class Presenter : BasePresenter<AllKPIContract.View, AllKPIContract.Model>() {
    }
}
