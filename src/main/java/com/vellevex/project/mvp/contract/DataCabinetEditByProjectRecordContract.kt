/*
 * Declares the three roles of a screen that edits a project record and uploads its attachments.
 * The Model offers two calls that each return Observable<SimpleBeanRsp>. The View receives upload
 * and submit outcomes. The Presenter, bound to both through BasePresenter<View, Model>, exposes
 * the two actions the screen triggers.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ProjectRecordRsp
import okhttp3.MultipartBody
import rx.Observable

interface DataCabinetEditByProjectRecordContract {

    interface Model : BaseModel {

        fun uploadAttachment(part: MultipartBody.Part): Observable<SimpleBeanRsp>

        fun submitProjectRecord(bean: ProjectRecordRsp): Observable<SimpleBeanRsp>


    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showSaveResult(simpleBeanRsp: SimpleBeanRsp) = showSubmitResult(simpleBeanRsp)

        fun showSubmitResult(simpleBeanRsp: SimpleBeanRsp)

        /**
         * objectId is nullable, so an implementation has to handle an upload outcome that carries
         * no id.
         */
        fun showUploadResult(objectId: String?, uploadType: Int)

    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun editByProjectRecord(projectRecordRsp: ProjectRecordRsp)
        /**
         * The Model's uploadAttachment takes only the part, so the presenter must keep index
         * itself to report the result against the right slot.
         */
        abstract fun uploadProjectRecordFile(file: MultipartBody.Part, index: Int)

    }
}
