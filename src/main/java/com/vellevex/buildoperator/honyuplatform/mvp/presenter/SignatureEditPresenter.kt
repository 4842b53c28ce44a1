/*
 * Handles a drawn signature in two separate model calls: uploadSignature sends the image and
 * passes the returned data to the view as text, and saveSignaturePath records a path and then
 * calls onSignatureSaved. The class keeps no state and does not chain the two, so the view starts
 * the second call after the first reply.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.buildoperator.honyuplatform.mvp.contract.SignatureEditContract
import okhttp3.MultipartBody

class SignatureEditPresenter : SignatureEditContract.Presenter() {

    /**
     * Uploads the drawn signature; the view gets the stored file's id as text and saves it.
     */
    fun uploadSignature(part: MultipartBody.Part) {
        model.uploadSignature(part)
                .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        view.showMessage(t.data.toString())
                    }
                }, lifecycleProvider)
    }

    fun saveSignaturePath(path: String) {
        model.saveSignature(path)
                .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        // onSignatureSaved takes no data, and the response is not read.
                        view.onSignatureSaved()
                    }
                }, lifecycleProvider)
    }
}
