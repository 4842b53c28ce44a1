/*
 * Defines the scan page's contract: the Model submits a scanned code with a type string, and the
 * View receives the SimpleBeanRsp together with a separate qrResult string.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import rx.Observable

interface ScanCaptureContract {
    interface Model : BaseModel {
        fun submitScanCode(code: String, type: String): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        fun showScanResult(rsp: SimpleBeanRsp, qrResult: String)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
