/*
 * Runs the list screen's requests through its model and sends each result to the view. Both
 * methods subscribe with the presenter's lifecycleProvider and report success with the response
 * and failure with null after the base error handling. load passes its isRefresh flag through
 * unchanged so the view can tell refreshes apart from other loads.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceDeptDownloadReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListRsp

class ProjectPerformanceListPresenter : ProjectPerformanceListContract.Presenter() {
    fun load(req: ProjectPerformanceListReq, isRefresh: Boolean) {
        // The third argument is the inverse of isRefresh, so a refresh passes false and any other
        // load passes true, the value download always uses.
        subscribeWithLifecycle(model.load(req), object : BaseSubscriber<ProjectPerformanceListRsp>(view, context, !isRefresh) {
            override fun onNext(t: ProjectPerformanceListRsp) {
                view.showList(t, isRefresh)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                // super.onError runs before the view gets null, so the base subscriber's error
                // handling happens first.
                view.showList(null, isRefresh)
            }
        }, lifecycleProvider)
    }

    fun download(req: PerformanceDeptDownloadReq){
        subscribeWithLifecycle(model.download(req), object : BaseSubscriber<LogPrintExportRsp>(view, context, true) {
            override fun onNext(t: LogPrintExportRsp) {
                view.showExport(t)
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                view.showExport(null)
            }
        }, lifecycleProvider)
    }
}
