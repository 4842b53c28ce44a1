/*
 * Lays down the contract edit roles. The presenter saves a ContractRsp and uploads files by index,
 * the model answers both with SimpleBeanRsp, and the view gets the save result and each file
 * string with its position.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.ContractRsp
import okhttp3.MultipartBody
import rx.Observable

interface DataCabinetEditByContractContract {
    interface Model : BaseModel {
        fun saveContract(rsp: ContractRsp):Observable<SimpleBeanRsp>
        fun uploadContractFile(file: MultipartBody.Part): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showSaveResult(result: SimpleBeanRsp?) = showContractSaveResult(result)
        fun showContractSaveResult(result: SimpleBeanRsp?)
        /**
         * Unlike showSaveResult, this has no forwarding default, so every View has to implement it
         * directly.
         */
        fun showUploadResult(files: String?, position: Int)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun editByContract(contractRsp: ContractRsp)
        abstract fun uploadContractFile(file: MultipartBody.Part, index: Int)
    }
}
