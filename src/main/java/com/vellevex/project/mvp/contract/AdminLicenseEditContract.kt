/*
 * Declares the types for editing an administrative license. The model saves a whole
 * AdminLicenseDetailRsp and uploads its image as a multipart part, and both calls answer with
 * SimpleBeanRsp. The view receives either the save response or the uploaded file's URL.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.AdminLicenseDetailRsp
import okhttp3.MultipartBody
import rx.Observable

/**
 * 行政证照管理
 */

interface AdminLicenseEditContract {

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showUploadResult(fileUrl: String?) = showFileUrl(fileUrl)
        fun showSaveResult(result: SimpleBeanRsp)
        /**
         * This is the upload callback implementers must write, and showUploadResult forwards here.
         * The upload's SimpleBeanRsp has to be reduced to a possibly null URL string before the
         * view is called.
         */
        fun showFileUrl(fileUrl: String?)
    }
    interface Model : BaseModel {
        fun saveLicense(license: AdminLicenseDetailRsp): Observable<SimpleBeanRsp>//保存行政证照
        fun uploadLicenseFile(file: MultipartBody.Part): Observable<SimpleBeanRsp>//上传行政证照图片
    }

    abstract class Presenter : BasePresenter<AdminLicenseEditContract.View, AdminLicenseEditContract.Model>() {
    }

}
