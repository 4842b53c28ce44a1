/*
 * Contract for evaluating an interview. The Model loads the existing evaluation by id and submits
 * an InterviewEvaluteSubmitReq. The View shows the loaded evaluation and, separately, the submit
 * outcome with a state string.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.InterviewEvaluteRsp
import com.vellevex.project.bean.InterviewEvaluteSubmitReq
import rx.Observable

interface InterviewEvaluteContract {

    interface Model : BaseModel {

        fun loadInterviewEvaluate(id: String): Observable<InterviewEvaluteRsp>

        /**
         * Submission returns the shared SimpleBeanRsp rather than an updated InterviewEvaluteRsp.
         */
        fun submitInterviewEvaluate(request: InterviewEvaluteSubmitReq): Observable<SimpleBeanRsp>

    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showEvalute(res: InterviewEvaluteRsp?) = showInterviewEvaluate(res)

        fun showInterviewEvaluate(data: InterviewEvaluteRsp?)

        /**
         * state is a non-null String passed beside a result that may be null, so an implementation
         * can read state even when result is missing.
         */
        fun showSubmitResult(result: SimpleBeanRsp?, state: String)

    }

    abstract class Presenter : BasePresenter<View, Model>() {

    }
}
