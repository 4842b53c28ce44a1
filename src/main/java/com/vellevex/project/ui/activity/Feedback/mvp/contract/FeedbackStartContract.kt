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

    /**
     * Each method builds a single request and returns its Observable.
     */
    interface Model : BaseModel {
        fun getFeedbackStartInfo(): Observable<FeedbackStartInfoRsp>
        fun addFeedback(req: FeedbackStartAddReq): Observable<SimpleBeanRsp>
        fun evaluateFeedback(req: FeedbackStartEvaluteReq): Observable<SimpleBeanRsp>
        fun submitToItCenter(req: FeedbackStartITCenterReq): Observable<SimpleBeanRsp>
        fun submitToSpecialist(req: FeedbackStartSpecialistReq): Observable<SimpleBeanRsp>
        /**
         * The id is passed to the detail request as is and is not checked here.
         */
        fun getFeedbackDetail(id: String): Observable<FeedbackDetailRsp>
        /**
         * Same category request as FeedbackListContract.Model.getFeedbackCategories.
         */
        fun getFeedbackCategories(): Observable<FeedbackCategoryRsp>
    }

    /**
     * Unlike the list screen's View, these callbacks take non-null data, so a failed request
     * cannot be reported by passing null.
     */
    interface View : BaseView {
        fun showFeedbackStartInfo(data: FeedbackStartInfoRsp)
        fun showAddResult(data: SimpleBeanRsp)
        fun showEvaluateResult(data: SimpleBeanRsp)
        fun showItCenterResult(data: SimpleBeanRsp)
        fun showSpecialistResult(data: SimpleBeanRsp)
        fun showFeedbackDetail(data: FeedbackDetailRsp)
        fun showFeedbackCategories(data: FeedbackCategoryRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
