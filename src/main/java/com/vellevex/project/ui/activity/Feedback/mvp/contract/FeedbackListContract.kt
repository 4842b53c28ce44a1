/*
 * Defines the feedback list screen's MVP contract. The Model returns Rx Observables for fetching a
 * page of feedback, deleting one entry by id and loading categories. The View receives each
 * result, and Presenter ties both together through BasePresenter.
 */
package com.vellevex.project.ui.activity.Feedback.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackCategoryRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackListReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackListRsp
import rx.Observable

class FeedbackListContract {

    interface Model : BaseModel {
        fun getFeedbackList(req: FeedbackListReq): Observable<FeedbackListRsp>
        fun deleteFeedback(id: String): Observable<SimpleBeanRsp>
        fun getFeedbackCategories(): Observable<FeedbackCategoryRsp>
    }

    interface View : BaseView {
        /**
         * loadMore tells the view whether data extends the shown list or replaces it;
         * FeedbackListPresenter passes null data when a request fails.
         */
        fun showFeedbackList(data: FeedbackListRsp?, loadMore: Boolean)
        fun showDeleteResult(data: SimpleBeanRsp?)
        fun showFeedbackCategories(data: FeedbackCategoryRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
