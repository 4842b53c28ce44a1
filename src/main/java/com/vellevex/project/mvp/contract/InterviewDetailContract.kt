/*
 * Contract for viewing one interview. The Model loads it by id, and the View receives the possibly
 * null InterviewDetailRsp through showDetail, which forwards to showInterviewDetail.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.InterviewDetailRsp
import rx.Observable

interface InterviewDetailContract {

    interface Model : BaseModel {

        /**
         * The id is the only input, so each call fetches one interview.
         */
        fun loadInterviewDetail(id: String): Observable<InterviewDetailRsp>

    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showDetail(res: InterviewDetailRsp?) = showInterviewDetail(res)

        fun showInterviewDetail(rsp: InterviewDetailRsp?)

    }

    /**
     * Declares no actions beyond those of BasePresenter.
     */
    abstract class Presenter : BasePresenter<View, Model>() {

    }
}
