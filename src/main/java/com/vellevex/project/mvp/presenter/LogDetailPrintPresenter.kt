/*
 * Handles two calls for the same LogDetailReq: loading print-log detail and exporting the print
 * log. Each passes the response to its own view method, or passes null after the base subscriber's
 * onError, so the view gets one callback per request.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogPrintDetailRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.mvp.contract.LogDetailPrintContract

class LogDetailPrintPresenter : LogDetailPrintContract.Presenter(){
    override fun loadPrintDetail(logDetailReq: LogDetailReq) {
        model.getLogPrintDetail(logDetailReq).subscribeWithLifecycle(
                object :BaseSubscriber<LogPrintDetailRsp>(view, context,false) {
                    override fun onNext(t: LogPrintDetailRsp) {
                        view.showLogPrintDetail(t)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLogPrintDetail(null)
                    }
                },lifecycleProvider)
    }

    override fun exportPrintLog(logDetailReq: LogDetailReq) {
        // Export is built with true as the subscriber's third argument, while the detail load uses
        // false. The two calls share the request type but not a view callback.
        model.exportLogPrint(logDetailReq).subscribeWithLifecycle(
                object :BaseSubscriber<LogPrintExportRsp>(view, context,true) {
                    override fun onNext(t: LogPrintExportRsp) {
                        view.showLogPrintExport(t)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLogPrintExport(null)
                    }
                },lifecycleProvider)
    }


}
