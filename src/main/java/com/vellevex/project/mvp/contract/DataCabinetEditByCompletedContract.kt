/*
 * Sets out the completion inspection edit roles. The presenter saves a CompletionInspectionRsp and
 * uploads files by index, and the view gets the save result and each uploaded file string together
 * with its position. The view's first two methods are defaults that forward to the last two.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.CompletionInspectionRsp
import okhttp3.MultipartBody
import rx.Observable

interface DataCabinetEditByCompletedContract {
    interface Model : BaseModel {
        fun saveCompletedDetail(completed: CompletionInspectionRsp):Observable<SimpleBeanRsp>
        fun uploadCompletedFile(file: MultipartBody.Part): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showSaveResult(result: SimpleBeanRsp?) = showCompletedSaveResult(result)
        fun showUploadedFile(files: String?, position: Int) = showUploadResult(files, position)
        fun showCompletedSaveResult(result: SimpleBeanRsp?)
        fun showUploadResult(files: String?, position: Int)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun saveCompletedInspection(completionInspectionRsp: CompletionInspectionRsp)
        /**
         * The model's upload takes no index, so the presenter has to keep the index itself to pass
         * it back to the view as position.
         */
        abstract fun uploadCompletedFile(file: MultipartBody.Part,index:Int)
    }
}
