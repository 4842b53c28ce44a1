/*
 * Backs a project-work detail screen: loading the work, evaluations, user grade and apply-module
 * detail, and submitting or updating evaluations and module data. Each request subscribes through
 * subscribeWithLifecycle and forwards the result to a matching view method. Most requests that
 * override onError also send null to that view method. File uploads are chained: uploadFiles
 * starts uploadPart at index 0, each success appends the returned id to uploadedIds and starts the
 * next part, and the joined ids reach the view once the list is used up. rootData keeps the last
 * apply-module detail data.
 */
package com.vellevex.project.mvp.presenter

import android.text.TextUtils
import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.ApplyModuleDatailRsp
import com.vellevex.project.bean.ApplyModuleDetailReq
import com.vellevex.project.bean.ApplyModuleEvaluteReq
import com.vellevex.project.bean.EvaluateReq
import com.vellevex.project.bean.EvaluateRsp
import com.vellevex.project.bean.ProjectWorkDetailRsp
import com.vellevex.project.bean.UserGradeRsp
import com.vellevex.project.mvp.contract.ProjectWorkDetailContract
import okhttp3.MultipartBody

class ProjectWorkDetailPresenter : ProjectWorkDetailContract.Presenter() {
    /**
     * Comma-separated ids returned by uploadFile, built up by uploadPart and handed to
     * showUploadResult once every part has been sent.
     */
    var uploadedIds = ""
    /**
     * Set from the data of each successful loadApplyModuleDetail response; stays null until the
     * first one and is not cleared when a later load fails.
     */
    var rootData: ApplyModuleDatailRsp.RootData ?= null

    override fun submitEvaluation(evaluateDto: EvaluateReq) {
        model.submitEvaluation(evaluateDto).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showEvaluateResult(t)
            }
        }, lifecycleProvider)
    }

    override fun loadWorkDetail(id: String) {
        model.getProjectWorkDetail(id).subscribeWithLifecycle(object : BaseSubscriber<ProjectWorkDetailRsp>(view, context, true) {
            override fun onNext(t: ProjectWorkDetailRsp) {
                view.showWorkDetail(t)
            }
        }, lifecycleProvider)
    }

    override fun requestEvaluation(req: EvaluateReq) {
        model.getEvaluation(req).subscribeWithLifecycle(object : BaseSubscriber<EvaluateRsp>(view, context, false, false) {
            override fun onNext(t: EvaluateRsp) {
                view.showEvaluation(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // The view gets null on failure as well, so showEvaluation must accept a missing
                // result.
                view.showEvaluation(null)
            }
        }, lifecycleProvider)
    }

    override fun loadUserGrade(userId: String) {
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

    override fun updateEvaluation(evaluateDto: EvaluateReq) {
        model.updateEvaluation(evaluateDto).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showUpdateResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Failure still reaches the view, as null, so it can leave its update state.
                view.showUpdateResult(null)
            }
        }, lifecycleProvider)
    }

    override fun uploadFiles(parts: MutableList<MultipartBody.Part>) {
        // Starts the chain at the first part; the outcome arrives through showUploadResult, not
        // through a return value.
        uploadPart(parts, 0)
    }

    // Uploads the parts one after another, collecting the returned ids comma-separated
    private fun uploadPart(parts: MutableList<MultipartBody.Part>, index: Int): String ?{
        var uploadedId = ""
        // Once index reaches parts.size every part has been sent. Example: three parts answered
        // with ids 11, 12 and 13 build "11", then "11,12", then "11,12,13", and the call with
        // index 3 reports that string. An empty list reports at once.
        if (index < parts.size) {
            val part = parts[index]
            model.uploadFile(part).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
                override fun onNext(t: SimpleBeanRsp) {
                    uploadedId = t.data.toString()
                    // The first id goes in without a comma, so the joined string never starts with
                    // a separator.
                    if (TextUtils.isEmpty(uploadedIds)) {
                        uploadedIds = uploadedId
                    }else {
                        uploadedIds += ",$uploadedId"
                    }
                    // The next upload starts only from onNext, so parts go one at a time in list
                    // order, and the next index is requested only after a success.
                    uploadPart(parts, index + 1)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)

                }
            }, lifecycleProvider)
            return uploadedId
        }else {
            view.showUploadResult(uploadedIds)
            return ""
        }
    }

    override fun changeStatus(type: String) {
        // The type argument is passed to the model's deleteProjectWork; the reply goes to
        // showStatusResult, or null on failure.
        model.deleteProjectWork(type).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, false) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showStatusResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showStatusResult(null)
            }
        }, lifecycleProvider)
    }

    override fun loadApplyModuleDetail(req: ApplyModuleDetailReq) {
        model.getApplyModuleDetail(req).subscribeWithLifecycle(object : BaseSubscriber<ApplyModuleDatailRsp>(view, context, false) {
            override fun onNext(t: ApplyModuleDatailRsp) {
                // Stored before the view call, so anything that reads rootData while
                // showApplyModuleDetail runs sees this response.
                rootData = t.data
                view.showApplyModuleDetail(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showApplyModuleDetail(null)
            }
        }, lifecycleProvider)
    }

    override fun submitApplyDetail(req: ApplyModuleDatailRsp.DetailData) {
        model.submitModuleDetail(req).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showApplyDetailResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showApplyDetailResult(null)
            }
        }, lifecycleProvider)
    }

    override fun submitApplyEvaluation(req: ApplyModuleEvaluteReq) {
        model.submitModuleEvaluation(req).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true) {
            override fun onNext(t: SimpleBeanRsp) {
                view.showApplyEvaluationResult(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showApplyEvaluationResult(null)
            }
        }, lifecycleProvider)
    }
}
