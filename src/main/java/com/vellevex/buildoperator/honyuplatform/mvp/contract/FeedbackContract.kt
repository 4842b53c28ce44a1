/*
 * Defines the feedback contract: the Model uploads an image as a multipart part and submits a
 * FeedbackReq, both emitting SimpleBeanRsp, and the View shows the result or a message.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.buildoperator.honyuplatform.bean.FeedbackReq
import okhttp3.MultipartBody
import rx.Observable

interface FeedbackContract {
    interface Model : BaseModel {
        fun uploadFeedbackImage(part: MultipartBody.Part): Observable<SimpleBeanRsp>

        fun submitFeedback(req: FeedbackReq): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        fun showFeedbackResult(rsp: SimpleBeanRsp)

        /**
         * The message is nullable, so implementations must handle null.
         */
        fun showMessage(message: String?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
