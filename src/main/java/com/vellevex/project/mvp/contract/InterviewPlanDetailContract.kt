/*
 * Contract for an interview plan's detail page. The Model loads the plan by id, and the View
 * displays the possibly null InterviewPlanDetailRsp through showPlanDetail, which forwards to
 * showInterviewPlanDetail.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.InterviewPlanDetailRsp
import rx.Observable

interface InterviewPlanDetailContract {

    interface Model : BaseModel {

        /**
         * A single id string selects the plan, and no other parameters are passed.
         */
        fun loadInterviewPlanDetail(id: String): Observable<InterviewPlanDetailRsp>

    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showPlanDetail(res: InterviewPlanDetailRsp?) = showInterviewPlanDetail(res)

        fun showInterviewPlanDetail(rsp: InterviewPlanDetailRsp?)

    }

    /**
     * Declares nothing beyond binding this View and Model to BasePresenter.
     */
    abstract class Presenter : BasePresenter<View, Model>() {

    }
}
