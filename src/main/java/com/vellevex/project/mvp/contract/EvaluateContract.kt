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
         * Deletion takes only a String id, while save and submit take the full EvaluateReq.
         */
        fun deleteEvaluation(id: String): Observable<SimpleBeanRsp>

        fun submitEvaluation(request: EvaluateReq): Observable<SimpleBeanRsp>

    }

    interface View : BaseView {

        /**
         * Errors arrive as a plain message; save, submit and delete results arrive as the whole
         * SimpleBeanRsp.
         */
        fun showError(message: String)

        fun showSaveResult(simpleBeanRsp: SimpleBeanRsp)

        fun showSubmitResult(simpleBeanRsp: SimpleBeanRsp)

        fun showDeleteResult(simpleBeanRsp: SimpleBeanRsp)

    }

    abstract class Presenter : BasePresenter<View, Model>() {

    }
}
