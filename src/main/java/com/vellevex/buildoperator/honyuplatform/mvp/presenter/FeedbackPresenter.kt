/*
 * Sends two kinds of feedback work through the model and passes each reply to the view. Both
 * methods subscribe with a BaseSubscriber built from view and mContext with true as its third
 * argument, and they override only onNext, so errors are handled by BaseSubscriber, not here.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.buildoperator.honyuplatform.bean.FeedbackReq
import com.vellevex.buildoperator.honyuplatform.mvp.contract.FeedbackContract
import okhttp3.MultipartBody

class FeedbackPresenter : FeedbackContract.Presenter() {

    /**
     * Uploads one image; the view gets the stored file's id as text.
     */
    fun uploadFile(part: MultipartBody.Part) {
        model.uploadFeedbackImage(part)
                .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        view.showMessage(t.data.toString())
                    }
                }, lifecycleProvider)
    }

    /**
     * The view gets the whole SimpleBeanRsp here, not just its data as uploadFile passes on.
     */
    fun submitFeedback(req: FeedbackReq) {
        model.submitFeedback(req)
                .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        view.showFeedbackResult(t)
                    }
                }, lifecycleProvider)
    }
}
