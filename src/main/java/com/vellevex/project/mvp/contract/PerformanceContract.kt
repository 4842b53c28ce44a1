/*
 * Fetches performance by id and a time string as an rx Observable. The presenter takes a user id
 * and a year, and the view accepts a null response.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.PerformanceRsp
import rx.Observable

interface PerformanceContract {

    interface Model : BaseModel {
        fun getPerformance(id: String, time: String): Observable<PerformanceRsp>
    }

    interface View : BaseView {
        fun showPerformance(rsp: PerformanceRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadPerformance(userId: String, year: String)
    }
}
