/*
 * Contract for an evaluation statistics screen made of a chart and a list. The chart loads with no
 * argument. The list loads by an id string. Both View callbacks take a refresh flag next to the
 * possibly null response.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.EvaluteStatisticsChartRsp
import com.vellevex.project.bean.EvaluteStatisticsListRsp
import rx.Observable

interface EvaluteStatisticsContract {

    interface Model : BaseModel {

        /**
         * No argument is taken, so the chart does not depend on the list's filter.
         */
        fun loadStatisticsChart(): Observable<EvaluteStatisticsChartRsp>

        fun loadStatisticsList(id: String): Observable<EvaluteStatisticsListRsp>

    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showChart(rsp: EvaluteStatisticsChartRsp?, refresh: Boolean) = showStatisticsChart(rsp, refresh)
        fun showList(rsp: EvaluteStatisticsListRsp?, refresh: Boolean) = showStatisticsList(rsp, refresh)

        fun showStatisticsChart(rsp: EvaluteStatisticsChartRsp?, refresh: Boolean)

        fun showStatisticsList(rsp: EvaluteStatisticsListRsp?, refresh: Boolean)

    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadChart(showLoading: Boolean)
        /**
         * filter may be null, but the Model's loadStatisticsList requires a non-null id. A null
         * filter has to be turned into a String before that call.
         */
        abstract fun loadList(filter: String?, showLoading: Boolean)

    }
}
