/*
 * Implements the feedback start screen's Model. Each of its seven methods obtains a ProjectApi
 * service from RetrofitFactory for HostType.toolType and forwards to one imported extension call.
 * It returns the resulting Observable as is, without subscribing, mapping or catching errors. No
 * state is kept between calls, so the methods can run in any order. The caller subscribes and
 * handles failures.
 */
package com.vellevex.project.ui.activity.Feedback.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.addFeedback
import com.vellevex.project.data.api.evaluateFeedback
import com.vellevex.project.data.api.getFeedbackDetail
import com.vellevex.project.data.api.getFeedbackProblemTypes
import com.vellevex.project.data.api.getFeedbackUserInfo
import com.vellevex.project.data.api.submitFeedbackToItCenter
import com.vellevex.project.data.api.submitFeedbackToSpecialist
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackCategoryRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackDetailRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartAddReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartEvaluteReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartITCenterReq
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartInfoRsp
import com.vellevex.project.ui.activity.Feedback.bean.FeedbackStartSpecialistReq
import com.vellevex.project.ui.activity.Feedback.mvp.contract.FeedbackStartContract
import rx.Observable

/**
 * 填写反馈 网络模型类
 */
class FeedbackStartMod : FeedbackStartContract.Model {

    override fun getFeedbackStartInfo(): Observable<FeedbackStartInfoRsp> {
        // The contract calls this start info, but the endpoint called is getFeedbackUserInfo,
        // whose response is typed as FeedbackStartInfoRsp.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getFeedbackUserInfo()
    }

    override fun getFeedbackDetail(id: String): Observable<FeedbackDetailRsp> {
        // The id goes to the endpoint without any check, so an empty string is sent as it is.
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getFeedbackDetail(id)
    }

    /**
     * Identical to FeedbackListModel.getFeedbackCategories; both call getFeedbackProblemTypes.
     */
    override fun getFeedbackCategories(): Observable<FeedbackCategoryRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getFeedbackProblemTypes()
    }

    override fun addFeedback(req: FeedbackStartAddReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).addFeedback(req)
    }

    /**
     * The specialist and IT-center submissions use separate request types and endpoints, but both
     * report back only a SimpleBeanRsp.
     */
    override fun submitToSpecialist(req: FeedbackStartSpecialistReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .submitFeedbackToSpecialist(req)
    }

    override fun submitToItCenter(req: FeedbackStartITCenterReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .submitFeedbackToItCenter(req)
    }

    /**
     * The request type keeps the Evalute spelling of FeedbackStartEvaluteReq.
     */
    override fun evaluateFeedback(req: FeedbackStartEvaluteReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .evaluateFeedback(req)
    }
}
