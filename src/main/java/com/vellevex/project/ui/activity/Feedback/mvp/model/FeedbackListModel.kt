/*
 * Implements the list screen's Model. Each call creates a ProjectApi service through
 * RetrofitFactory for HostType.toolType and forwards to one imported extension function. It
 * returns the Observable without subscribing or catching errors, leaving both to the presenter.
 */
package com.vellevex.project.ui.activity.Feedback.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.deleteFeedback
import com.vellevex.project.data.api.getFeedbackProblemTypes
import com.vellevex.project.data.api.listFeedbacks
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackCategoryRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackDeleteReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackListReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackListRsp
import com.vellevex.project.ui.activity.Feedback.mvp.contract.FeedbackListContract
import rx.Observable

class FeedbackListModel : FeedbackListContract.Model {

    override fun getFeedbackList(req: FeedbackListReq): Observable<FeedbackListRsp> {
        // RetrofitFactory.instance.create is called on every request, and the request object is
        // passed through unchanged.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .listFeedbacks(req)
    }

    override fun deleteFeedback(id: String): Observable<SimpleBeanRsp> {
        // Callers only supply an id, so it is wrapped in a FeedbackDeleteReq before being sent.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .deleteFeedback(FeedbackDeleteReq(id))
    }

    override fun getFeedbackCategories(): Observable<FeedbackCategoryRsp> {
        // Uses the same problem-type endpoint that FeedbackStartMod uses for its categories.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getFeedbackProblemTypes()
    }
}
