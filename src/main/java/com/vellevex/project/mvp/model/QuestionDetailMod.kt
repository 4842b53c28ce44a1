/*
 * Serves as the model for the question-detail screen. Each method asks the shared RetrofitFactory
 * instance for a ProjectApi service bound to one HostType and returns that service's Observable
 * unchanged, so results, errors and threading are left to whoever subscribes. Most calls go to the
 * tool host. The attachment upload goes to the manager host, and deleteQuestion goes to the www
 * host. The class keeps no state and every method calls create itself, so the methods can be
 * called in any order.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ApplyModuleDatailRsp
import com.vellevex.project.bean.ApplyModuleDetailReq
import com.vellevex.project.bean.ApplyModuleEvaluteReq
import com.vellevex.project.bean.CooperationDetailRsp
import com.vellevex.project.bean.CooperationReplayReq
import com.vellevex.project.bean.EvaluateReq
import com.vellevex.project.bean.EvaluateRsp
import com.vellevex.project.bean.QuestionDetailRsp
import com.vellevex.project.bean.ReplyMotifyReq
import com.vellevex.project.bean.UserGradeRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.evaluateWorkSample
import com.vellevex.project.data.api.findWorkSample
import com.vellevex.project.data.api.getCooperationDetail
import com.vellevex.project.data.api.getEvaluateStatus
import com.vellevex.project.data.api.getQuestionDetail
import com.vellevex.project.data.api.saveCooperationReply
import com.vellevex.project.data.api.saveEvaluateReply
import com.vellevex.project.data.api.saveQuestionResponse
import com.vellevex.project.data.api.saveWorkSample
import com.vellevex.project.data.api.updateResponse
import com.vellevex.project.data.api.uploadAttachment
import com.vellevex.project.mvp.contract.QuestionDetailContract
import okhttp3.MultipartBody
import rx.Observable

/**
 * Has no fields, so one instance can be reused for any number of calls.
 */
class QuestionDetailMod : QuestionDetailContract.Model {
    /**
     * The id is forwarded untouched, so an unknown id is left for the server to answer.
     */
    override fun getQuestionDetail(id: String): Observable<QuestionDetailRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getQuestionDetail(id)
    }

    /**
     * ReplyMotifyReq is sent whole through updateResponse, so any field the caller leaves unset
     * reaches the server as it is.
     */
    override fun modifyReply(req: ReplyMotifyReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .updateResponse(req)
    }

    /**
     * Takes the same EvaluateReq type as submitEvaluation and getEvaluation but calls
     * saveEvaluateReply, so the choice of method, not the request, decides which endpoint is hit.
     */
    override fun updateEvaluation(evaluateDto: EvaluateReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .saveEvaluateReply(evaluateDto)
    }

    /**
     * Sends an EvaluateReq through getEvaluateStatus, so the same request object built for saving
     * can also be used to read the status back.
     */
    override fun getEvaluation(req: EvaluateReq): Observable<EvaluateRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getEvaluateStatus(req)
    }

    /**
     * Passes the user id together with a fixed type argument, so callers cannot ask for any other
     * type; the response arrives typed as UserGradeRsp.
     */
    override fun getUserGrade(userId: String): Observable<UserGradeRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getUserMedalInfo(userId, type = "1")
    }

    override fun getCooperationDetail(id: String): Observable<CooperationDetailRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getCooperationDetail(id)
    }

    /**
     * The body is the ProblemResponseDto nested in QuestionDetailRsp, so a response can be filled
     * from the same shape that getQuestionDetail returns.
     */
    override fun submitProblemResponse(req: QuestionDetailRsp.ProblemResponseDto): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .saveQuestionResponse(req)
    }

    /**
     * Unlike its neighbours this call targets the www host, and the type string is passed straight
     * through.
     */
    override fun deleteQuestion(type: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.wwwType)
                .getWageStatementDetail(type)
    }

    /**
     * Uses the manager host; the caller must build the MultipartBody.Part, including its form name
     * and media type, before calling.
     */
    override fun uploadFile(file: MultipartBody.Part): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.managerType)
                .uploadAttachment(file)
    }

    /**
     * Same request type as updateEvaluation, but sent through saveEvaluate on the tool host.
     */
    override fun submitEvaluation(evaluateDto: EvaluateReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .saveEvaluate(evaluateDto)
    }

    override fun submitCooperationReply(req: CooperationReplayReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .saveCooperationReply(req)
    }

    /**
     * Returns ApplyModuleDatailRsp, whose nested DetailData is the body submitModuleDetail sends
     * back, so a work sample can be fetched, edited and saved in one shape.
     */
    override fun getApplyModuleDetail(req: ApplyModuleDetailReq): Observable<ApplyModuleDatailRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .findWorkSample(req)
    }

    override fun submitModuleDetail(req: ApplyModuleDatailRsp.DetailData): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .saveWorkSample(req)
    }

    /**
     * The evaluation of a work sample is a separate request from saving it, sent through
     * evaluateWorkSample.
     */
    override fun submitModuleEvaluation(req: ApplyModuleEvaluteReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .evaluateWorkSample(req)
    }
}
