/*
 * Drives the list screen. It turns listing, cancelling and exporting into Model requests and
 * routes each outcome to the matching view callback. Every subscription is tied to
 * lifecycleProvider. On error, each call first runs BaseSubscriber's own onError and then calls
 * the view with null, so the screen always gets a callback to settle its state.
 */
package com.vellevex.project.ui.activity.EmployeeApply.mvp.presenter

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyListReq
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyListRsp
import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplyListContract

class EmployeeApplyListPresenter : EmployeeApplyListContract.Presenter() {

    fun loadList(req: EmployeeApplyListReq, showLoading: Boolean) {
        // showLoading is used twice: it goes to BaseSubscriber and is also forwarded to showList
        // as its isRefresh flag.
        model.getList(req).subscribeWithLifecycle(object : BaseSubscriber<EmployeeApplyListRsp>(view, context, showLoading){

            override fun onNext(data: EmployeeApplyListRsp) {
                view.showList(data, showLoading)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showList(null, showLoading)
            }
        }, lifecycleProvider)
    }

    fun cancelApply(id: String) {
        // Passes a fixed true to BaseSubscriber, unlike loadList, which lets the caller choose.
        model.cancelApply(id).subscribeWithLifecycle(object : BaseSubscriber<SimpleBeanRsp>(view, context, true){

            override fun onNext(data: SimpleBeanRsp) {
                view.showCancelResult(data)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showCancelResult(null)
            }
        }, lifecycleProvider)
    }

    fun exportLogs(year: String, userId: String) {
        // Also passes a fixed true to BaseSubscriber, whatever the caller wants.
        model.exportLogs(year, userId).subscribeWithLifecycle(object : BaseSubscriber<LogPrintExportRsp>(view, context, true){

            override fun onNext(rsp: LogPrintExportRsp) {
                view.showExport(rsp)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showExport(null)
            }
        }, lifecycleProvider)
    }
}
