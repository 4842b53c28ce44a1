/*
 * Contract for creating, editing and deleting an evaluation and for uploading its attachment. The
 * Model has save, submit, delete and upload calls, all returning Observable<SimpleBeanRsp>. The
 * Presenter exposes submit, update, upload and type-loading actions to the screen. Results reach
 * the View through callbacks that accept null, except showSubmitResult, which takes a non-null
 * response.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.EvaluateReq
import okhttp3.MultipartBody
import rx.Observable

interface EvaluateContract {

    interface Model : BaseModel {

        fun uploadAttachment(part: MultipartBody.Part): Observable<SimpleBeanRsp>

        fun saveEvaluation(request: EvaluateReq): Observable<SimpleBeanRsp>

        /**
         * Deletion is keyed by id alone, while save and submit take the whole EvaluateReq.
         */
        fun deleteEvaluation(id: String): Observable<SimpleBeanRsp>

        fun submitEvaluation(request: EvaluateReq): Observable<SimpleBeanRsp>

    }

    interface View : BaseView {
        /** Under the names the presenter calls them by: a saved edit, an uploaded file's url, the prompt. */
        fun showUpdateResult(rsp: SimpleBeanRsp?) = showDeleteResult(rsp)
        fun showUploadResult(url: String?) = showError(url)
        fun showEvaluateType(rsp: SimpleBeanRsp?) = showSaveResult(rsp)

        fun showError(errorCode: String?)

        fun showSaveResult(resultVo: SimpleBeanRsp?)

        fun showSubmitResult(simpleBeanRsp: SimpleBeanRsp)

        fun showDeleteResult(resultVo: SimpleBeanRsp?)

    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun submitEvaluate(evaluateDto: EvaluateReq)
        abstract fun updateEvaluate(evaluateDto: EvaluateReq)
        /**
         * No index or slot accompanies the part, so in this contract upload results cannot be told
         * apart by position.
         */
        abstract fun uploadEvaluateFile(file: MultipartBody.Part)
        abstract fun loadEvaluateType(type: String)

    }
}
