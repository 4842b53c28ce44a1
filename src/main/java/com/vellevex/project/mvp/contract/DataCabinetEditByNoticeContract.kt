/*
 * Lays down the acceptance notice edit roles. The presenter saves an AcceptanceRsp and uploads one
 * file, the model answers both with SimpleBeanRsp, and the view gets the save result and the file
 * as a String.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.AcceptanceRsp
import okhttp3.MultipartBody
import rx.Observable

interface DataCabinetEditByNoticeContract {
    interface Model : BaseModel {
        fun saveNotice(rsp: AcceptanceRsp):Observable<SimpleBeanRsp>
        fun uploadNoticeFile(file: MultipartBody.Part): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showSaveResult(result: SimpleBeanRsp?) = showNoticeSaveResult(result)
        /**
         * No position comes with the file, unlike the completed and contract edit contracts.
         */
        fun showUploadResult(file: String?) = showFileName(file)
        fun showNoticeSaveResult(result: SimpleBeanRsp?)
        fun showFileName(file: String?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun editByNotice(acceptanceRsp: AcceptanceRsp)
        abstract fun uploadNoticeFile(file: MultipartBody.Part)
    }
}
