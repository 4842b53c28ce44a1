/*
 * Declares the View and Model for a question detail page. It covers question and cooperation
 * details, replies and reply edits, evaluations, applied module details, file uploads and user
 * grades, and each Model call returns an rx Observable. The Presenter declares no abstract
 * actions, so every entry point a subclass offers is its own. Most default View methods only
 * forward to an abstract one, so an implementation writes the abstract set and inherits the
 * aliases.
 */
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

interface QuestionDetailContract {

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showApplyModuleDetail(rsp: ApplyModuleDatailRsp?) = showModuleDetail(rsp)
        fun showEvaluate(rsp: EvaluateRsp?) = showEvaluation(rsp)
        fun showCooperationReplyResult(rsp: SimpleBeanRsp?) = showReplyResult(rsp)
        /**
         * Requires a non-null response because showEvaluateResult does, so a nullable result must
         * be checked before this is called.
         */
        fun showSubmitEvaluateResult(rsp: SimpleBeanRsp) = showEvaluateResult(rsp)
        fun showUpdateEvaluateResult(rsp: SimpleBeanRsp?) = showReEvaluateResult(rsp)
        /**
         * Success ends in finishPage, while the failure default below does nothing, so overriding
         * onModifyReplyFailed is the only way to react to a failed edit.
         */
        fun onModifyReplySuccess() = finishPage()
        /** A failed edit leaves the reply in edit mode. */
        fun onModifyReplyFailed() {}
        fun onDeleteQuestionResult(rsp: SimpleBeanRsp?) = showDeleteResult(rsp)
        fun onReplyProblemSuccess() = showReplySuccess()
        /**
         * Passes a nullable url straight to showError without a check, so showError must accept
         * null.
         */
        fun onFileUploaded(url: String?) = showError(url)
        fun onFilesUploaded(ids: String) = showMessage(ids)
        fun showApplyDetailSaveResult(rsp: SimpleBeanRsp?) = showApplyResult(rsp)
        fun showApplyEvaluateResult(rsp: SimpleBeanRsp?) = showSubmitResult(rsp)
        fun showMessage(urls: String?)
        fun showQuestionDetail(data:QuestionDetailRsp)
        fun showReEvaluateResult(rsp: SimpleBeanRsp?)
        fun showApplyResult(rsp: SimpleBeanRsp?)
        fun showSubmitResult(rsp: SimpleBeanRsp?)
        /**
         * Signals that a reply went through, separately from the data callbacks.
         */
        fun showReplySuccess()
        fun finishPage()
        fun showEvaluation(rsp: EvaluateRsp?)
        fun showDeleteResult(rsp: SimpleBeanRsp?)
        fun showEvaluateResult(data:SimpleBeanRsp)
        /**
         * showError is separate from showMessage: it takes one uploaded reply picture's url,
         * showMessage the joined urls of the evaluation pictures.
         */
        fun showError(t: String?)
        fun showEditMode()
        fun showCooperationDetail(rsp: CooperationDetailRsp?)
        fun showReplyResult(rsp: SimpleBeanRsp?)
        fun showModuleDetail(rsp: ApplyModuleDatailRsp?)
        fun showUserGrade(rsp: UserGradeRsp?)
    }

    /**
     * Declares no abstract methods, so the contract fixes only the View and Model types; which
     * requests a subclass exposes is up to it.
     */
    abstract class Presenter : BasePresenter<View, Model>()

    /**
     * All fourteen calls return rx Observables. The question id keys getQuestionDetail,
     * getCooperationDetail and deleteQuestion alike.
     */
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
         * Sends the ProblemResponseDto nested in QuestionDetailRsp, the same bean family that
         * showQuestionDetail receives.
         */
        fun submitProblemResponse(req: QuestionDetailRsp.ProblemResponseDto):Observable<SimpleBeanRsp>
        fun submitModuleEvaluation(req:ApplyModuleEvaluteReq):Observable<SimpleBeanRsp>
        fun getUserGrade(id: String):Observable<UserGradeRsp>
        fun modifyReply(req: ReplyMotifyReq):Observable<SimpleBeanRsp>
    }
}
