/*
 * Contract for listing the evaluations of subordinates. The Presenter's loadEvaluteList passes an
 * EvaluteListReq to the Model. The Model returns Observable<EvaluteListRsp>, and the View shows
 * the possibly null result.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.EvaluteListReq
import com.vellevex.project.bean.EvaluteListRsp
import rx.Observable

interface EvaluteListSubContract {

    interface Model : BaseModel {

        fun loadSubordinateEvaluateList(request: EvaluteListReq): Observable<EvaluteListRsp>

    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showEvaluteList(rsp: EvaluteListRsp?) = showSubordinateEvaluateList(rsp)

        fun showSubordinateEvaluateList(rsp: EvaluteListRsp?)

    }

    abstract class Presenter : BasePresenter<View, Model>() {
        /**
         * showLoading is a presenter-side flag only, since the Model call takes the request alone.
         */
        abstract fun loadEvaluteList(evaluateDto: EvaluteListReq, showLoading: Boolean)

    }
}
