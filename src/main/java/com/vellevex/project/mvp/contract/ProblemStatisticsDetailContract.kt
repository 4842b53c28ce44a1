/*
 * Runs two statistics queries for one screen: totals are keyed by a project id and chart data by a
 * ProblemStatisticsReq. Each arrives from the Model as an Observable of a list, which the View
 * then shows.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ProblemChatStatisticsRsp
import com.vellevex.project.bean.ProblemStatisticsReq
import com.vellevex.project.bean.ProblemTotalStatisicsRsp
import rx.Observable

interface ProblemStatisticsDetailContract {
    interface Model : BaseModel {
        fun fetchTotalStatistics(projectId: String): Observable<List<ProblemTotalStatisicsRsp>>

        fun fetchChatStatistics(req: ProblemStatisticsReq): Observable<List<ProblemChatStatisticsRsp>>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadProblemTotals(projectId: String)
        abstract fun loadProblemStatistics(problemStatisticsReq: ProblemStatisticsReq)
    }

    interface View : BaseView {
        fun showTotalStatistics(list: List<ProblemTotalStatisicsRsp>)

        /**
         * Unlike showTotalStatistics, this accepts a null list, so the implementer must handle
         * that case.
         */
        fun showChatStatistics(rsp: List<ProblemChatStatisticsRsp>?)
    }
}
