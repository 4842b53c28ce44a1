/*
 * Serves three independent requests: the ledger list described by a ProjectLedgerListReq,
 * statistics for one project and work type, and download information for a DownloadInfoReq. Each
 * response goes straight to its own view method. Only the list request overrides onError and sends
 * null; failures of the other two reach only BaseSubscriber's handling.
 */
package com.vellevex.project.mvp.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
import com.vellevex.project.bean.DownloadInfoReq
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.ProjectLedgerListReq
import com.vellevex.project.bean.ProjectLedgerListRsp
import com.vellevex.project.bean.ProjectLedgerStatisticsRsp
import com.vellevex.project.mvp.contract.ProjectLedgerContract

class ProjectLedgerPresenter : ProjectLedgerContract.Presenter() {

    override fun loadLedgerList(projectLedgerListReq: ProjectLedgerListReq) {
        val subscriber = object : BaseSubscriber<ProjectLedgerListRsp>(view, context, false) {
            override fun onNext(t: ProjectLedgerListRsp) {
                view.showLedgerList(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showLedgerList(null)
            }
        }
        model.fetchLedgerList(projectLedgerListReq).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }

    override fun loadLedgerStatistics(projectId: String, workType: String) {
        // There is no onError override here, so on failure showLedgerStatisticsList is not called
        // at all.
        val subscriber = object : BaseSubscriber<List<ProjectLedgerStatisticsRsp>>(view, context, false) {
            override fun onNext(t: List<ProjectLedgerStatisticsRsp>) {
                view.showLedgerStatisticsList(t)
            }
        }
        model.fetchLedgerStatistics(projectId, workType).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }

    override fun downloadLedgerInfo(downloadInfo: DownloadInfoReq) {
        // Passes true as the third BaseSubscriber argument, unlike the two loaders above, which
        // pass false.
        val subscriber = object : BaseSubscriber<DownloadInfoRsp>(view, context,true) {
            override fun onNext(t: DownloadInfoRsp) {
                view.showDownloadInfo(t)
            }

        }
        model.fetchDownloadInfo(downloadInfo).subscribeWithLifecycle(subscriber, lifecycleProvider)
    }
}
