/*
 * Defines the visiting service contract: the Model submits a VistingServiceReq and emits a
 * SimpleBeanRsp, which the View displays. The abstract Presenter only fixes BasePresenter's View
 * and Model types.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.buildoperator.honyuplatform.bean.VistingServiceReq
import rx.Observable

interface VisitingServiceContract {
    interface Model : BaseModel {
        fun submitVisitingService(req: VistingServiceReq): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        fun showSubmitResult(rsp: SimpleBeanRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
