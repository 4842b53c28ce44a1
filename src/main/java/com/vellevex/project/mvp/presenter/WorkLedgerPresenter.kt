/*
 * Bridges the work-ledger screen to its model. Each method hands a model observable, an inline
 * BaseSubscriber and lifecycleProvider to subscribeWithLifecycle, and the subscriber forwards the
 * response to a view callback.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.WorkLedgerReq
import com.vellevex.project.bean.WorkLedgerRsp
import com.vellevex.project.mvp.contract.WorkLedgerContract

class WorkLedgerPresenter : WorkLedgerContract.Presenter() {

    fun loadWorkLedger(workListReq: WorkLedgerReq) {
        subscribeWithLifecycle(model.fetchWorkLedger(workListReq), object : BaseSubscriber<WorkLedgerRsp>(view, context, true) {

            override fun onNext(t: WorkLedgerRsp) {
                view.onWorkLedgerResult(t)
            }

            // Base error handling runs first, then null is reported, which is how the view learns
            // that the ledger load failed.
            override fun onError(e: Throwable) {
                super.onError(e)
                view.onWorkLedgerResult(null)
            }


        }, lifecycleProvider)
    }

    fun downloadWorkLedger(workLedgerReq: WorkLedgerReq){
        // There is no onError override, so on failure this code makes no view callback for the
        // download info.
        subscribeWithLifecycle(model.fetchDownloadInfo(workLedgerReq), object : BaseSubscriber<DownloadInfoRsp>(view, context, true) {
            override fun onNext(t: DownloadInfoRsp) {
               view.onDownloadInfoResult(t)
            }
        },lifecycleProvider)
    }

}
