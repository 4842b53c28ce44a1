/*
 * Lays out the contract for a draft screen that saves and modifies questions, replies and project
 * work, and that uploads files. Every Model call returns Observable<SimpleBeanRsp>, so all
 * outcomes share one response type. The Presenter's abstract methods take a request plus a taskId,
 * and also a subType for work. Its short-named concrete methods forward to those abstract methods
 * unchanged. On the View side, the default show methods forward into the on callbacks, so an
 * implementation writes only those callbacks.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.EditProjectWorkReq
import com.vellevex.project.bean.EditQuestionReq
import com.vellevex.project.bean.MotifyQuestionReq
import com.vellevex.project.bean.QuestionDetailRsp
import com.vellevex.project.bean.ReplyMotifyReq
import okhttp3.MultipartBody
import rx.Observable
import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.project.ui.activity.WorkDraftActivity

interface DraftContract {


    /**
     * saveProblem takes the nested QuestionDetailRsp.ProblemResponseDto directly rather than a
     * separate request bean like the other save and modify calls.
     */
    interface Model : BaseModel {

        fun uploadAttachment(part: MultipartBody.Part): Observable<SimpleBeanRsp>

        fun saveProblem(problemResponseDto: QuestionDetailRsp.ProblemResponseDto): Observable<SimpleBeanRsp>

        fun modifyReply(replyMotifyReq: ReplyMotifyReq): Observable<SimpleBeanRsp>

        fun saveQuestion(editQuestionReq: EditQuestionReq): Observable<SimpleBeanRsp>

        fun modifyQuestion(motifyQuestionReq: MotifyQuestionReq): Observable<SimpleBeanRsp>

        fun saveProjectWork(projectWorkReq: EditProjectWorkReq): Observable<SimpleBeanRsp>
    }

    /**
     * Kotlin lets an implementation override these defaults. Overriding a show method means its on
     * target is no longer reached through that call.
     */
    interface View : BaseView {
        fun showSaveResult(simpleRsp: SimpleBeanRsp, questionId: String) = onQuestionAddSuccess(simpleRsp, questionId)
        /**
         * The third argument arrives as postId and is handed to onWorkSubmitSuccess as subType.
         */
        fun showSaveResultWithId(simpleRsp: SimpleBeanRsp, questionId: String, postId: String) = onWorkSubmitSuccess(simpleRsp, questionId, postId)

        fun showTip(message: String) = onQuestionMotifySuccess(message)

        fun showWarning(message: String) = onReplyAddSuccess(message)

        fun showDeleteResult(message: String) = onReplyMotifySuccess(message)

        /**
         * finishPage and clearForm carry no data, so their targets are the two callbacks that take
         * no parameters.
         */
        fun finishPage() = onQuestionMotifyFailed()

        fun clearForm() = onReplyMotifyFailed()

        /** What the screen does with each result: the calls above land here, the task id passed on. */
        fun onQuestionAddSuccess(simpleBeanRsp: SimpleBeanRsp, taskId: String)

        fun onWorkSubmitSuccess(simpleBeanRsp: SimpleBeanRsp, taskId: String, subType: String)

        fun onQuestionMotifySuccess(taskId: String)

        fun onQuestionMotifyFailed()

        fun onReplyAddSuccess(taskId: String)

        fun onReplyMotifySuccess(taskId: String)

        fun onReplyMotifyFailed()
    }

    /**
     * Non-abstract members of a Kotlin class are final by default, so the six wrappers below
     * cannot be overridden. Subclasses supply behaviour only through the six abstract methods.
     */
    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun submitMotifyQuestion(req: MotifyQuestionReq, taskId: String)
        abstract fun submitEditQuestion(req: EditQuestionReq, taskId: String)
        /**
         * Unlike the other actions, upload takes the list row's BaseViewHolder and the activity's
         * CallBack instead of a taskId. None of the View methods declared here carries an upload
         * result.
         */
        abstract fun uploadDraftFile(helper: BaseViewHolder, cb: WorkDraftActivity.CallBack, file: MultipartBody.Part)
        abstract fun submitReplyMotify(req: ReplyMotifyReq, taskId: String)
        abstract fun submitProblemReply(req: QuestionDetailRsp.ProblemResponseDto, taskId: String)
        /**
         * subType travels alongside taskId so that onWorkSubmitSuccess, reached through
         * showSaveResultWithId, can receive both.
         */
        abstract fun submitProjectWork(sideStationDto: EditProjectWorkReq, taskId: String, subType: String)

        /** The same requests under the names the screen calls them by. */
        fun motifyQuestion(req: MotifyQuestionReq, taskId: String) = submitMotifyQuestion(req, taskId)
        fun addQuestion(req: EditQuestionReq, taskId: String) = submitEditQuestion(req, taskId)
        fun uploadImage(helper: BaseViewHolder, cb: WorkDraftActivity.CallBack, file: MultipartBody.Part) = uploadDraftFile(helper, cb, file)
        fun motifyReply(req: ReplyMotifyReq, taskId: String) = submitReplyMotify(req, taskId)
        fun addReply(req: QuestionDetailRsp.ProblemResponseDto, taskId: String) = submitProblemReply(req, taskId)
        fun submitWork(sideStationDto: EditProjectWorkReq, taskId: String, subType: String) = submitProjectWork(sideStationDto, taskId, subType)

    }
}
