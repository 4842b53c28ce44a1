/*
 * Connects a work ledger screen to its data: both Model calls take the same WorkLedgerReq, one
 * returning the ledger and the other download information, each as an RxJava Observable.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.WorkLedgerReq
import com.vellevex.project.bean.WorkLedgerRsp
import rx.Observable

interface WorkLedgerContract {
    interface Model : BaseModel {
        fun fetchWorkLedger(req:WorkLedgerReq):Observable<WorkLedgerRsp>
        fun fetchDownloadInfo(req:WorkLedgerReq):Observable<DownloadInfoRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun onWorkLedgerResult(rsp: WorkLedgerRsp?) = showWorkLedger(rsp)
        /**
         * Each on method forwards to its show method, so an implementation only has to write the
         * two show methods; overriding an on method instead would skip its show call.
         */
        fun onDownloadInfoResult(data: DownloadInfoRsp) = showDownloadInfo(data)
        fun showWorkLedger(rsp: WorkLedgerRsp?)
        fun showDownloadInfo(data: DownloadInfoRsp)
    }
}
