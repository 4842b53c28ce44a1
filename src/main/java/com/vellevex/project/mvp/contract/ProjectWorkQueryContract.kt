/*
 * Declares a one-call contract. The Presenter's loadWorkReporters takes a project id, the Model's
 * getReportPeople returns an rx Observable of the reporter list, and the View renders that list
 * with showReportPeople.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ReportPeopleRsp

import rx.Observable

interface ProjectWorkQueryContract {

    interface View : BaseView {
        fun showReportPeople(data: List<ReportPeopleRsp>)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadWorkReporters(projectId: String)
    }

    interface Model : BaseModel {
        fun getReportPeople(mid:String):Observable<List<ReportPeopleRsp>>
    }
}
