/*
 * Pairs a history-list load with a detail load: the Model fetches each as an Observable, and the
 * Presenter has one load method per fetch, with the same argument type. The View gets each
 * nullable result through a default method that forwards to showHistoryList or showDetail.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.PersonalKPIDetailRsp
import com.vellevex.project.bean.PersonalKPIHistoryListRsp
import com.vellevex.project.bean.PersonalKPIReq
import rx.Observable

interface PersonalKPIHistoryListContract {
    interface Model : BaseModel {
        fun fetchHistoryList(userId: String): Observable<PersonalKPIHistoryListRsp>

        fun fetchDetail(req: PersonalKPIReq): Observable<PersonalKPIDetailRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadKpiHistoryList(userId: String)
        abstract fun loadKpiHistoryDetail(req: PersonalKPIReq)
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showKpiHistoryList(rsp: PersonalKPIHistoryListRsp?) = showHistoryList(rsp)
        fun showKpiHistoryDetail(rsp: PersonalKPIDetailRsp?) = showDetail(rsp)
        fun showHistoryList(rsp: PersonalKPIHistoryListRsp?)

        /**
         * Both the forwarding default and the parameter type allow null, so implementers must
         * expect it here.
         */
        fun showDetail(rsp: PersonalKPIDetailRsp?)
    }
}
