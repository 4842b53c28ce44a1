/*
 * Lists the user's signatures, deletes them and sets the default through the model. The list
 * reaches the view's showSignatureList as a List<SignatureInfo>; the two calls that change data
 * ignore their SimpleBeanRsp and only call hideLoading, which the view answers by reloading. All
 * three subscribe with true as BaseSubscriber's third argument.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.buildoperator.honyuplatform.bean.SignatureInfo
import com.vellevex.buildoperator.honyuplatform.mvp.contract.SignatureListContract

class SignatureListPresenter : SignatureListContract.Presenter() {

    fun loadSignatureList() {
        model.getSignatureList()
                .subscribeWithLifecycle(object : BaseSubscriber<List<SignatureInfo>>(view, mContext, true) {
                    override fun onNext(t: List<SignatureInfo>) {
                        // An empty list is passed on as is, with no special case here.
                        view.showSignatureList(t)
                    }
                }, lifecycleProvider)
    }

    /**
     * After a delete or a new default the view reloads the list through hideLoading.
     */
    fun deleteSignature(signatureId: String) {
        model.deleteSignature(signatureId)
                .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        view.hideLoading()
                    }
                }, lifecycleProvider)
    }

    /**
     * 设为默认签名.
     */
    fun cancelSignature(signatureId: String) {
        // signatureId goes to the model's submitSignature; as in deleteSignature, success reaches
        // the view only as a hideLoading call.
        model.submitSignature(signatureId)
                .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        view.hideLoading()
                    }
                }, lifecycleProvider)
    }
}
