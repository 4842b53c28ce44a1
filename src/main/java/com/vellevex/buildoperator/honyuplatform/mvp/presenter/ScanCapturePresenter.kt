/*
 * Sends a scanned project id and a user id to the model and reports the SimpleBeanRsp to the
 * view's showScanResult.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.buildoperator.honyuplatform.mvp.contract.ScanCaptureContract

class ScanCapturePresenter : ScanCaptureContract.Presenter() {

    /**
     * 申请加入项目 from a scanned invitation; the view is told which project was joined.
     */
    fun scanCapture(projectId: String, userId: String) {
        model.submitScanCode(projectId, userId)
                .subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, mContext, true) {
                    override fun onNext(t: SimpleBeanRsp) {
                        // projectId is the method's own argument, captured by the subscriber, not
                        // a value read from the response.
                        view.showScanResult(t, projectId)
                    }
                }, lifecycleProvider)
    }
}
