/*
 * Presenter for the work-draft screen: it sends each kind of edit (question changes, question
 * saves, reply changes, problem replies and project work) to its own model call, and it reports
 * back with the caller's taskId. Attachment uploads report to a WorkDraftActivity.CallBack instead
 * of the view. Every request uses BaseSubscriber with true as its third argument and is bound to
 * lifecycleProvider. The taskId is never sent to the model; it is only passed back to the view.
 */
package com.vellevex.project.mvp.presenter

import com.chad.library.adapter.base.BaseViewHolder
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.base.widgets.RxToast
import com.vellevex.project.bean.EditProjectWorkReq
import com.vellevex.project.bean.EditQuestionReq
import com.vellevex.project.bean.MotifyQuestionReq
import com.vellevex.project.bean.QuestionDetailRsp
import com.vellevex.project.bean.ReplyMotifyReq
import com.vellevex.project.mvp.contract.DraftContract
import com.vellevex.project.ui.activity.WorkDraftActivity
import okhttp3.MultipartBody

class DraftPresenter : DraftContract.Presenter() {

  /**
   * On success the view gets taskId back. On failure the view is only told that it failed.
   */
  override fun submitMotifyQuestion(req: MotifyQuestionReq, taskId: String) {
    // When the modify call fails, view.finishPage runs after the base error handling.
    model.modifyQuestion(req).subscribeWithLifecycle(object :
            BaseSubscriber<SimpleBeanRsp>(view, context, true) {
      override fun onNext(t: SimpleBeanRsp) {
        view.showTip(taskId)
      }

      override fun onError(e: Throwable) {
        super.onError(e)
        view.finishPage()
      }
    }, lifecycleProvider)
  }

  /**
   * Only success is handled here. The whole reply goes to showSaveResult together with taskId.
   */
  override fun submitEditQuestion(req: EditQuestionReq, taskId: String) {
    model.saveQuestion(req).subscribeWithLifecycle(object :
            BaseSubscriber<SimpleBeanRsp>(view, context, true) {
      override fun onNext(t: SimpleBeanRsp) {
        view.showSaveResult(t, taskId)
      }
    }, lifecycleProvider)
  }

  /**
   * The outcome goes to cb, not to the view. Code 0 comes with the text of t.data on success, and
   * code 1 comes with an empty string after super.onError on failure.
   */
  override fun uploadDraftFile(helper: BaseViewHolder, cb: WorkDraftActivity.CallBack, file: MultipartBody.Part) {
    model.uploadAttachment(file).subscribeWithLifecycle(object :
            BaseSubscriber<SimpleBeanRsp>(view, context, true) {
      override fun onNext(t: SimpleBeanRsp) {
        cb.onCallback(0, t.data.toString())
      }

      override fun onError(e: Throwable) {
        super.onError(e)
        cb.onCallback(1, "")
      }
    }, lifecycleProvider)
  }

  /**
   * Success is reported through showDeleteResult with taskId; a failure only through clearForm.
   */
  override fun submitReplyMotify(req: ReplyMotifyReq, taskId: String) {
    model.modifyReply(req).subscribeWithLifecycle(object :
            BaseSubscriber<SimpleBeanRsp>(view, context, true) {
      override fun onNext(t: SimpleBeanRsp) {
        view.showDeleteResult(taskId)
      }

      override fun onError(e: Throwable) {
        super.onError(e)
        view.clearForm()
      }
    }, lifecycleProvider)
  }

  /**
   * A reply with code "203" counts as refused even though it arrives in onNext: a toast shows the
   * server's msg, or a fixed message when msg is null, and showWarning is not called. Any other
   * code, for example "200", calls showWarning with taskId.
   */
  override fun submitProblemReply(req: QuestionDetailRsp.ProblemResponseDto, taskId: String) {
    model.saveProblem(req).subscribeWithLifecycle(object :
            BaseSubscriber<SimpleBeanRsp>(view, context, true) {
      override fun onNext(t: SimpleBeanRsp) {
        if (t.code == "203") {
          RxToast.showToast(t.msg ?: "不能回复别人的现场问题！！！")
        } else {
          view.showWarning(taskId)
        }
      }
    }, lifecycleProvider)
  }

  /**
   * subType is not sent with the request. It is passed back to showSaveResultWithId together with
   * taskId and the reply.
   */
  override fun submitProjectWork(sideStationDto: EditProjectWorkReq, taskId: String, subType: String) {
    model.saveProjectWork(sideStationDto).subscribeWithLifecycle(object :
            BaseSubscriber<SimpleBeanRsp>(view, context, true) {
      override fun onNext(t: SimpleBeanRsp) {
        view.showSaveResultWithId(t, taskId, subType)
      }
    }, lifecycleProvider)
  }

}
