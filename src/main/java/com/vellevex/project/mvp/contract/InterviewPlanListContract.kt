/*
 * Defines how an interview plan list is loaded: the model fetches it by id as an rx Observable,
 * and the view displays a response that may be null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.InterviewPlanListRsp
import rx.Observable

interface InterviewPlanListContract {

    interface Model : BaseModel {
        fun getInterviewPlanList(id: String): Observable<InterviewPlanListRsp>
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showPlanList(rsp: InterviewPlanListRsp?) = showInterviewPlanList(rsp)
        /**
         * This is the only abstract view method, and showPlanList forwards here, so
         * implementations handle a null response in one place.
         */
        fun showInterviewPlanList(interviewListRsp: InterviewPlanListRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
