/*
 * Fetches one certificate's detail by sending a request object to a caller-given URL, and hands
 * the parsed response straight to the view.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.CertificateReq
import com.vellevex.project.bean.CertificateRsp
import com.vellevex.project.mvp.contract.CertificateDetailContract

class CertificateDetailPresenter : CertificateDetailContract.Presenter() {
    override fun loadCertificateDetail(url: String, req: CertificateReq) {
        // Only onNext is overridden, so a failure is left to the base subscriber's default
        // onError. The view gets no explicit null result.
        mModel.loadCertificateDetail(url, req).subscribeWithLifecycle(
                object : BaseSubscriber<CertificateRsp>(mView, mContext, true) {
                    override fun onNext(t: CertificateRsp) {
                        mView.showCertificateDetail(t)
                    }
                }, mLifecycleProvider)
    }
}
