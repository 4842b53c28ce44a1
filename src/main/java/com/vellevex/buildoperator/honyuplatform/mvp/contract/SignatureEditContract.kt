/*
 * Defines the signature editor's contract: the Model uploads a signature as a multipart part and
 * saves one by id, each emitting SimpleBeanRsp, while the View shows messages or reacts to a
 * completed save.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import okhttp3.MultipartBody
import rx.Observable

interface SignatureEditContract {
    interface Model : BaseModel {
        fun uploadSignature(part: MultipartBody.Part): Observable<SimpleBeanRsp>

        fun saveSignature(signatureId: String): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        fun showMessage(message: String?)

        fun onSignatureSaved()
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
