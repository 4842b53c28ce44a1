/*
 * Drives the question detail screen: each public method sends one request through model and hands
 * the result to a matching view callback, with lifecycleProvider passed to every subscription.
 * Most methods also report failure by passing null to that same callback after BaseSubscriber's
 * own error handling, so the view callbacks must accept null. Three fields carry state between
 * calls. problemFlowId and rootData are filled from the cooperation and apply-module detail
 * responses. uploadedIds collects server ids while uploadFiles sends several parts one at a time,
 * and the batch ends with a single onFilesUploaded call.
 */
package com.vellevex.project.mvp.presenter

import android.text.TextUtils
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.base.widgets.RxToast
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
import com.vellevex.project.mvp.contract.QuestionDetailContract
import okhttp3.MultipartBody

class QuestionDetailPresenter : QuestionDetailContract.Presenter() {

    /**
     * Set from the cooperation detail response in loadCooperationDetail. It replaces the initial
     * empty string with null when the response has no data or no problemFlow.
     */
    var problemFlowId : String? = ""

    /**
     * Comma-separated ids gathered by uploadFileAt and passed whole to onFilesUploaded. This class
     * only appends to it, so ids from an earlier batch stay in it unless it is set back to empty.
     */
    var uploadedIds = ""

    /**
     * Only the success path reaches the view here. On error, showSubmitEvaluateResult is not
     * called, and BaseSubscriber's own handling is all that runs.
     */
    fun submitEvaluate(evaluateDto: EvaluateReq) {
        model.submitEvaluation(evaluateDto).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showSubmitEvaluateResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Unlike submitEvaluate, an error also calls showUpdateEvaluateResult with null after the base
     * handling, so the view hears back either way.
     */
    fun updateEvaluate(evaluateDto: EvaluateReq) {
        model.updateEvaluation(evaluateDto).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showUpdateEvaluateResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showUpdateEvaluateResult(null)
            }
        }, lifecycleProvider)
    }

    /**
     * There is no onError override, so a failed load never calls showQuestionDetail.
     */
    fun loadQuestionDetail(id: String) {
        model.getQuestionDetail(id).subscribeWithLifecycle(object : BaseSubscriber<QuestionDetailRsp>(view, context, true) {
            override fun onNext(t: QuestionDetailRsp) {
                view.showQuestionDetail(t)
            }
        }, lifecycleProvider)
    }

    /**
     * The response body is not inspected: any value reaching onNext counts as success. Failures go
     * to onModifyReplyFailed rather than to a null result.
     */
    fun modifyReply(req: ReplyMotifyReq) {
        model.modifyReply(req).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.onModifyReplySuccess()
            }
            override fun onError(e: Throwable) {
                super.onError(e)
                view.onModifyReplyFailed()
            }
        }, lifecycleProvider)
    }

    fun loadCategory(type: String) {
        model.deleteQuestion(type).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, false)  {
            override fun onNext(t: SimpleBeanRsp) {
                view.onDeleteQuestionResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onDeleteQuestionResult(null)
            }
        }, lifecycleProvider)
    }

    fun loadUserGrade(userId: String) {
        model.getUserGrade(userId).subscribeWithLifecycle(object : BaseSubscriber<UserGradeRsp>(view, context, false) {
            override fun onNext(t: UserGradeRsp) {
                view.showUserGrade(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showUserGrade(null)
            }
        }, lifecycleProvider)
    }

    /**
     * A response can arrive through onNext and still be refused. Code "203" shows an error toast
     * with the server's msg, or a fixed fallback text when msg is null, and the view is not told.
     * Any other code counts as success.
     */
    fun replyProblem(req: QuestionDetailRsp.ProblemResponseDto) {

        model.submitProblemResponse(req).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                if (t.code == "203"){
                    RxToast.error(t.msg ?: "不能回复别人的现场问题！！！")
                } else {
                    view.onReplyProblemSuccess()
                }
            }
        }, lifecycleProvider)
    }

    /**
     * The id is read from data with toString, so a null data reaches the view as the string
     * "null", not as null. Only a failed request sends null.
     */
    fun uploadFile(file: MultipartBody.Part) {
        model.uploadFile(file).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.onFileUploaded(t.data.toString())
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.onFileUploaded(null)
            }
        }, lifecycleProvider)
    }

    fun loadEvaluate(req: EvaluateReq) {
        model.getEvaluation(req).subscribeWithLifecycle(object : BaseSubscriber<EvaluateRsp>(view, context, false, false) {
            override fun onNext(t: EvaluateRsp) {
                view.showEvaluate(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showEvaluate(null)
            }
        }, lifecycleProvider)
    }

    /**
     * Starts the chain at index 0 and returns at once; the ids arrive later through
     * onFilesUploaded. An empty list calls onFilesUploaded straight away with whatever uploadedIds
     * already holds.
     */
    fun uploadFiles(parts: MutableList<MultipartBody.Part>) {
        uploadFileAt(parts, 0)
    }

    // Uploads the parts one after another and collects the returned ids, comma separated
    private fun uploadFileAt(parts: MutableList<MultipartBody.Part>, i: Int): String {
        // Each step starts the next upload only from inside onNext, so parts go up strictly one at
        // a time in list order. For example, ids 11 then 12 turn an empty uploadedIds into "11"
        // and then "11,12". When i reaches parts.size, the view gets that string.
        if (i < parts.size) {
            var fileId = ""
            model.uploadFile(parts[i]).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    fileId = t.data.toString()
                    if (TextUtils.isEmpty(uploadedIds)) {
                        uploadedIds = fileId
                    } else {
                        uploadedIds = "$uploadedIds,$fileId"
                    }
                    uploadFileAt(parts, i + 1)
                }

                // A failed part ends the chain here. Later parts are not sent, and onFilesUploaded
                // is not called for this batch.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }, lifecycleProvider)
            return fileId
        } else {
            view.onFilesUploaded(uploadedIds)
        }
        return ""
    }

    /**
     * problemFlowId is updated before the view is told, so showCooperationDetail can already read
     * the new value. An error leaves the previous problemFlowId in place.
     */
    fun loadCooperationDetail(id: String) {
        model.getCooperationDetail(id).subscribeWithLifecycle(object : BaseSubscriber<CooperationDetailRsp>(view, context, false) {
            override fun onNext(t: CooperationDetailRsp) {
                problemFlowId = t.data?.problemFlow?.id
                view.showCooperationDetail(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showCooperationDetail(null)
            }
        }, lifecycleProvider)
    }

    fun replyCooperation(req: CooperationReplayReq) {
        model.submitCooperationReply(req).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showCooperationReplyResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showCooperationReplyResult(null)
            }
        }, lifecycleProvider)
    }

    /**
     * The data block from the last successful loadApplyModuleDetail. It stays null until a load
     * succeeds and keeps its old value after a failed load.
     */
    var rootData : ApplyModuleDatailRsp.RootData? = null

    fun loadApplyModuleDetail(req: ApplyModuleDetailReq) {
        model.getApplyModuleDetail(req).subscribeWithLifecycle(object : BaseSubscriber<ApplyModuleDatailRsp>(view, context, false) {
            override fun onNext(t: ApplyModuleDatailRsp) {
                rootData = t.data
                view.showApplyModuleDetail(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showApplyModuleDetail(null)
            }
        }, lifecycleProvider)
    }
    fun saveApplyDetail(req: ApplyModuleDatailRsp.DetailData) {
        model.submitModuleDetail(req).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showApplyDetailSaveResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showApplyDetailSaveResult(null)
            }
        }, lifecycleProvider)
    }

    fun submitApplyEvaluate(req: ApplyModuleEvaluteReq) {
        model.submitModuleEvaluation(req).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showApplyEvaluateResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showApplyEvaluateResult(null)
            }
        }, lifecycleProvider)
    }
}
