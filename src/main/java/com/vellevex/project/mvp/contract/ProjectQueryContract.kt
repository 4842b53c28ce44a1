/*
 * Loads metadata values and report people for a project: the Model fetches each as an Observable
 * list keyed by a project id. The View has separate show methods for two sets of metadata values
 * and for the people.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.ReportPeopleRsp
import rx.Observable

interface ProjectQueryContract {
    interface Model : BaseModel {
        fun fetchMetaValues(projectId: String): Observable<List<MetaValueRsp>>

        fun fetchReportPeople(projectId: String): Observable<List<ReportPeopleRsp>>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        /**
         * Both metadata loads take a single string, while fetchMetaValues takes a project id.
         */
        abstract fun loadMetaValues(metaValue: String)
        abstract fun loadMetaValueList(metaValue: String)
        abstract fun loadReportPeople(projectId: String)
    }

    interface View : BaseView {
        fun showMetaValues(list: List<MetaValueRsp>)

        fun showOtherMetaValues(list: List<MetaValueRsp>)

        fun showReportPeople(list: List<ReportPeopleRsp>)
    }
}
