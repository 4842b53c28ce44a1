/*
 * Drives the sub-list screen with two independent requests, each subscribed through
 * subscribeWithLifecycle with lifecycleProvider. On success, a BaseSubscriber hands the response
 * to the View. On error, it runs BaseSubscriber's own handling first and then sends null, so the
 * View also learns of the failure.
 */
package com.vellevex.project.ui.activity.CollectMoney.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneyDownloadReq
import com.vellevex.project.ui.activity.CollectMoney.bean.CollectMoneySubListRsp
import com.vellevex.project.ui.activity.CollectMoney.mvp.contract.CollectMoneySubListContract

/**
 * 收款部门列表Presenter
 */
class CollectMoneySubListPresenter : CollectMoneySubListContract.Presenter() {

    fun loadSubList(time: String, deptId: String) {
        subscribeWithLifecycle(
                model.loadSubList(time, deptId),
                object : BaseSubscriber<CollectMoneySubListRsp>(view, context, false) {
                    override fun onNext(t: CollectMoneySubListRsp) {
                        view.showSubList(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showSubList(null)
                    }
                },
                lifecycleProvider)
    }

    fun download(req: CollectMoneyDownloadReq) {
        subscribeWithLifecycle(model.download(req),
                object : BaseSubscriber<LogPrintExportRsp>(view, context, true) {
                    override fun onNext(t: LogPrintExportRsp) {
                        view.showDownloadResult(t)
                    }

                    // Null here means the export failed, so the View must check for it before
                    // reading the response.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showDownloadResult(null)
                    }
                },
                lifecycleProvider)
    }
}
