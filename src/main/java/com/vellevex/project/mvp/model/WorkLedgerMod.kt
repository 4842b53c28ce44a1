/*
 * Searches the work ledger and requests its export on the HostType.toolType host; both methods
 * take a WorkLedgerReq, so one filter object can drive both.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.WorkLedgerReq
import com.vellevex.project.bean.WorkLedgerRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.searchWorkLedger
import com.vellevex.project.mvp.contract.WorkLedgerContract
import rx.Observable

class WorkLedgerMod : WorkLedgerContract.Model {
    /**
     * The WorkLedgerReq argument goes unchanged to searchWorkLedger.
     */
    override fun fetchWorkLedger(workListRsp: WorkLedgerReq): Observable<WorkLedgerRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).searchWorkLedger(workListRsp)
    }

    /**
     * Yields a DownloadInfoRsp for the export instead of ledger rows.
     */
    override fun fetchDownloadInfo(workLedgerReq: WorkLedgerReq): Observable<DownloadInfoRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).exportWorkLedger(workLedgerReq)
    }
}
