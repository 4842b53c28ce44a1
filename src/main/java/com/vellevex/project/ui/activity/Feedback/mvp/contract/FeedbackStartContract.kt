/*
 * Defines the MVP contract for starting and handling a feedback entry. The Model exposes Rx
 * Observables for start info, detail, categories and four submissions: add, evaluate, IT center
 * and specialist. The View receives each response, and the Presenter declares the actions that
 * trigger them. The View's short-named default methods forward to the long-named abstract ones.
 * Implementers therefore write only the long-named methods, while a presenter may call either
 * name.
 */
package com.vellevex.project.ui.activity.Feedback.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackCategoryRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackDetailRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartAddReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartEvaluteReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartITCenterReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartInfoRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartSpecialistReq
import rx.Observable

class FeedbackStartContract {

    interface Model : BaseModel {
        fun getFeedbackStartInfo(): Observable<FeedbackStartInfoRsp>
        fun addFeedback(req: FeedbackStartAddReq): Observable<SimpleBeanRsp>
        fun evaluateFeedback(req: FeedbackStartEvaluteReq): Observable<SimpleBeanRsp>
        fun submitToItCenter(req: FeedbackStartITCenterReq): Observable<SimpleBeanRsp>
        fun submitToSpecialist(req: FeedbackStartSpecialistReq): Observable<SimpleBeanRsp>
        /**
         * The id is the only input, so nothing beyond it can narrow which detail is returned.
         */
        fun getFeedbackDetail(id: String): Observable<FeedbackDetailRsp>
        fun getFeedbackCategories(): Observable<FeedbackCategoryRsp>
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showEvaluate(rsp: SimpleBeanRsp?) = showEvaluateResult(rsp)
        fun showItCenter(rsp: SimpleBeanRsp?) = showItCenterResult(rsp)
        fun showAdd(rsp: SimpleBeanRsp?) = showAddResult(rsp)
        fun showSpecialist(rsp: SimpleBeanRsp?) = showSpecialistResult(rsp)
        fun showCategories(rsp: FeedbackCategoryRsp?) = showFeedbackCategories(rsp)
        fun showDetail(rsp: FeedbackDetailRsp?) = showFeedbackDetail(rsp)
        fun showStartInfo(rsp: FeedbackStartInfoRsp?) = showFeedbackStartInfo(rsp)
        /**
         * Every short-named default above lands on one of these seven, so overriding a short name
         * instead would bypass the long-named handler.
         */
        fun showFeedbackStartInfo(rsp: FeedbackStartInfoRsp?)
        fun showAddResult(rsp: SimpleBeanRsp?)
        fun showEvaluateResult(rsp: SimpleBeanRsp?)
        fun showItCenterResult(rsp: SimpleBeanRsp?)
        fun showSpecialistResult(rsp: SimpleBeanRsp?)
        fun showFeedbackDetail(rsp: FeedbackDetailRsp?)
        fun showFeedbackCategories(rsp: FeedbackCategoryRsp?)
    }

    /**
     * The submit methods take no arguments while the Model's submit calls need request objects, so
     * a concrete presenter must build each request from state it holds.
     */
    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun submitEvalute()
        abstract fun submitItCenter()
        abstract fun submitAdd()
        abstract fun submitSpecialist()
        abstract fun loadProblemTypes()
        abstract fun loadDetail(id: String)
        abstract fun loadStartInfo()
    }
}
