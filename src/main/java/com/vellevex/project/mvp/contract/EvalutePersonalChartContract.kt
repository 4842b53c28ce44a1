/*
 * Contract for one person's evaluation chart. The Presenter loads it by user id through the
 * Model's loadPersonalChart. The View then receives the possibly null response together with an
 * isMore flag.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.EvalutePersonalChartRsp
import rx.Observable

interface EvalutePersonalChartContract {

    interface Model : BaseModel {

        fun loadPersonalChart(id: String): Observable<EvalutePersonalChartRsp>

    }

    interface View : BaseView {

        /**
         * isMore has to come from the presenter, because the Model's loadPersonalChart returns the
         * chart response alone.
         */
        fun showPersonalChart(rsp: EvalutePersonalChartRsp?, isMore: Boolean)

    }

    abstract class Presenter : BasePresenter<View, Model>() {
        /**
         * userId is what the Model receives as its id argument. showLoading stays with the
         * presenter.
         */
        abstract fun loadPersonalChart(userId: String, showLoading: Boolean)

    }
}
