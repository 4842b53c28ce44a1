/*
 * Defines the contract for the certificate detail screen. The Model returns Observables for
 * reading a detail and for saving a record, the Presenter base binds the View and Model types, and
 * the View receives each result.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCDetailReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCDetailRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCRecordReq
import rx.Observable

interface RCDetailContract {
    interface View : BaseView {
        /**
         * Receives null when loading fails, as RCDetailPresenter passes in onError.
         */
        fun showDetail(rsp: RCDetailRsp?)
        fun showRecordResult(rsp: SimpleBeanRsp?)

    }

    interface Model : BaseModel {
        fun fetchDetail(req: RCDetailReq): Observable<RCDetailRsp>
        fun saveRecord(recordReq: RCRecordReq): Observable<SimpleBeanRsp>

    }

    abstract class Presenter : BasePresenter<View, Model>()
}
