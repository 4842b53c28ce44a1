/*
 * Defines the signature list contract: the Model loads the list and submits or deletes a signature
 * by id, and the View shows the list and toggles a loading indicator.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.buildoperator.honyuplatform.bean.SignatureInfo
import rx.Observable

interface SignatureListContract {
    interface Model : BaseModel {

        /**
         * Emits the list directly rather than a wrapped response object.
         */
        fun getSignatureList(): Observable<List<SignatureInfo>>

        fun submitSignature(signatureId: String): Observable<SimpleBeanRsp>

        fun deleteSignature(signatureId: String): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        fun showSignatureList(signatureList: List<SignatureInfo>)

        fun showLoading()

        fun hideLoading()
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
