/*
 * Declares the roles of a screen that edits a construction start record. The Model uploads a
 * multipart attachment and submits an EngineeringConstructionRsp, each returning
 * Observable<SimpleBeanRsp>. The Presenter's editByStart and uploadStartFile drive those calls,
 * and the View reports the outcomes.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.EngineeringConstructionRsp
import okhttp3.MultipartBody
import rx.Observable

interface DataCabinetEditByStartContract {
    interface Model : BaseModel {

        fun uploadAttachment(part: MultipartBody.Part): Observable<SimpleBeanRsp>

        fun submitConstruction(constructionReq: EngineeringConstructionRsp): Observable<SimpleBeanRsp>


    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showSaveResult(simpleBeanRsp: SimpleBeanRsp) = showSubmitResult(simpleBeanRsp)

        /**
         * Both arguments are non-null here, unlike the project-record contract's upload callback,
         * which accepts a null id.
         */
        fun showUploadResult(message: String, fileId: Int)

        fun showSubmitResult(simpleBeanRsp: SimpleBeanRsp)

    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun editByStart(engineeringConstructionRsp: EngineeringConstructionRsp)
        /**
         * index never reaches the Model, whose upload takes only the part, so the presenter is the
         * one that can pass it on as showUploadResult's fileId.
         */
        abstract fun uploadStartFile(file: MultipartBody.Part, index: Int)

    }
}
