/*
 * Serves a ledger screen with three Observable queries: a list for a ProjectLedgerListReq,
 * statistics for two id strings, and download info for a DownloadInfoReq. The Presenter has one
 * method per query, and the View has one show method per result.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.DownloadInfoReq
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.ProjectLedgerListReq
import com.vellevex.project.bean.ProjectLedgerListRsp
import com.vellevex.project.bean.ProjectLedgerStatisticsRsp
import rx.Observable

interface ProjectLedgerContract {
    interface Model : BaseModel {
        fun fetchLedgerList(req: ProjectLedgerListReq): Observable<ProjectLedgerListRsp>

        /**
         * Emits a list of statistics rows, which the View takes as a non-null list in
         * showLedgerStatisticsList.
         */
        fun fetchLedgerStatistics(projectId: String, authId: String): Observable<List<ProjectLedgerStatisticsRsp>>

        fun fetchDownloadInfo(req: DownloadInfoReq): Observable<DownloadInfoRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadLedgerList(projectLedgerListReq: ProjectLedgerListReq)
        abstract fun loadLedgerStatistics(projectId: String, workType: String)
        abstract fun downloadLedgerInfo(downloadInfo: DownloadInfoReq)
    }

    interface View : BaseView {
        fun showLedgerList(rsp: ProjectLedgerListRsp?)

        fun showLedgerStatisticsList(list: List<ProjectLedgerStatisticsRsp>)

        fun showDownloadInfo(rsp: DownloadInfoRsp)
    }
}
