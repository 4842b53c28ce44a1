/*
 * Contract for listing one person's evaluations. The Presenter's loadPersonalList sends an
 * EvaluteListReq to the Model. The Model returns Observable<EvaluteListRsp>, which the View shows
 * through showEvaluteList and, in turn, showPersonalEvaluateList.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.EvaluteListReq
import com.vellevex.project.bean.EvaluteListRsp
import rx.Observable

interface EvalutePersonalListContract {

    interface Model : BaseModel {

        fun loadPersonalEvaluateList(request: EvaluteListReq): Observable<EvaluteListRsp>

    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showEvaluteList(rsp: EvaluteListRsp?) = showPersonalEvaluateList(rsp)

        fun showPersonalEvaluateList(rsp: EvaluteListRsp?)

    }

    abstract class Presenter : BasePresenter<View, Model>() {
        /**
         * showLoading never reaches the Model, whose call takes only the request, so the presenter
         * alone decides whether a loading indicator appears.
         */
        abstract fun loadPersonalList(evaluateDto: EvaluteListReq, showLoading: Boolean)

    }
}
