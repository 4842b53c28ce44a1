package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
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

import okhttp3.MultipartBody

import rx.Observable

/**
 * Besides the question itself, this contract loads cooperation detail, module detail, evaluation
 * and user grade, each with its own View callback.
 */
interface QuestionDetailContract {

    interface View : BaseView {
        fun showMessage(str:String)
        fun showQuestionDetail(data:QuestionDetailRsp)
        fun showUpdateResult(data:SimpleBeanRsp)
        fun showApplyResult(data:SimpleBeanRsp)
        fun showSubmitResult(data:SimpleBeanRsp)
        /**
         * Signals that a refresh has finished, separately from the data callbacks.
         */
        fun showRefreshDone()
        fun finishPage()
        fun showEvaluation(data:EvaluateRsp)
        fun showDeleteResult(data:SimpleBeanRsp)
        fun showEvaluateResult(data:SimpleBeanRsp)
        /**
         * showError and showEmptyState are separate from showMessage, so a failed load and an
         * empty result can be shown differently from a plain notice.
         */
        fun showError(err:String)
        fun showEmptyState()
        fun showCooperationDetail(data:CooperationDetailRsp)
        fun showReplyResult(data:SimpleBeanRsp)
        fun showModuleDetail(data: ApplyModuleDatailRsp)
        fun showUserGrade(data:UserGradeRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>()

    interface Model : BaseModel {
        fun getQuestionDetail(questionId:String):Observable<QuestionDetailRsp>
        fun getCooperationDetail(questionId:String):Observable<CooperationDetailRsp>
        fun getApplyModuleDetail(req:ApplyModuleDetailReq):Observable<ApplyModuleDatailRsp>
        fun getEvaluation(req:EvaluateReq):Observable<EvaluateRsp>
        fun submitCooperationReply(req: CooperationReplayReq):Observable<SimpleBeanRsp>
        fun submitModuleDetail(req: ApplyModuleDatailRsp.DetailData):Observable<SimpleBeanRsp>
        fun submitEvaluation(req:EvaluateReq):Observable<SimpleBeanRsp>
        fun updateEvaluation(req:EvaluateReq):Observable<SimpleBeanRsp>
        fun deleteQuestion(questionId:String):Observable<SimpleBeanRsp>
        fun uploadFile(file:MultipartBody.Part):Observable<SimpleBeanRsp>
        /**
         * Takes only the nested ProblemResponseDto, not a whole QuestionDetailRsp.
         */
        fun submitProblemResponse(req: QuestionDetailRsp.ProblemResponseDto):Observable<SimpleBeanRsp>
        fun submitModuleEvaluation(req:ApplyModuleEvaluteReq):Observable<SimpleBeanRsp>
        fun getUserGrade(id: String):Observable<UserGradeRsp>
        /**
         * modifyReply and submitCooperationReply take different request types, so one cannot be
         * used in place of the other.
         */
        fun modifyReply(req: ReplyMotifyReq):Observable<SimpleBeanRsp>
    }
}
