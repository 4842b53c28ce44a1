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
        /**
         * Takes the same WorkLedgerReq as fetchWorkLedger, so the request built for the ledger can
         * serve both calls.
         */
        fun fetchDownloadInfo(req:WorkLedgerReq):Observable<DownloadInfoRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
    }

    interface View : BaseView {
        fun showWorkLedger(data: WorkLedgerRsp)
        fun showDownloadInfo(data: DownloadInfoRsp)
    }
}
