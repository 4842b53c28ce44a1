/*
 * Sets up the certificate detail roles. The presenter is given a url and a CertificateReq, the
 * model loads one CertificateRsp for an id and a request as an Observable, and the view shows that
 * result or null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.CertificateReq
import com.vellevex.project.bean.CertificateRsp
import rx.Observable

interface CertificateDetailContract {
    interface Model : BaseModel {
        fun loadCertificateDetail(id: String, req: CertificateReq):Observable<CertificateRsp>
    }

    interface View : BaseView {
        fun showCertificateDetail(detail: CertificateRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadCertificateDetail(url: String, req: CertificateReq)
    }
}
