/*
 * Sets out the award edit roles. The presenter loads two option lists, uploads a file and saves
 * the award, and the model and the view each have four members. Uploads and saves both answer with
 * SimpleBeanRsp, but the view is handed the uploaded file as a String, so something between them
 * has to take that string out of the response.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.MetaValueRsp
import com.vellevex.project.bean.NewAwardReq
import okhttp3.MultipartBody
import rx.Observable

interface DataCabinetEditByAwardContract {
    interface Model : BaseModel {
        /**
         * The Boolean beside the request pairs by type with the presenter's flag argument in
         * saveAward.
         */
        fun saveAward(newAwardReq: NewAwardReq, hasFile: Boolean): Observable<SimpleBeanRsp>
        fun uploadAwardFile(file: MultipartBody.Part): Observable<SimpleBeanRsp>
        fun loadAwardTypes(category: String):Observable<List<MetaValueRsp>>
        fun loadAwardLevels(field: String):Observable<List<MetaValueRsp>>
    }

    interface View : BaseView {
        fun showAwardSaveResult(result: SimpleBeanRsp?)
        fun showUploadedFile(file: String?)
        fun showAwardTypes(list: List<MetaValueRsp>?)
        fun showAwardLevels(list: List<MetaValueRsp>?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadAwardMetaValues(metaValue: String)
        abstract fun loadAwardStatusMetaValues(metaValue: String)
        abstract fun uploadAwardFile(file: MultipartBody.Part)
        abstract fun saveAward(newAwardReq: NewAwardReq, flag: Boolean)
    }
}
