/*
 * Drives the project ledger through three ProjectApi calls on the toolType host. They are a list
 * search from a ProjectLedgerListReq, statistics for one project and work type, and an export
 * request that returns download info. The methods share no state, so the list, the statistics and
 * the export can be requested in any order.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.DownloadInfoReq
import com.vellevex.project.bean.DownloadInfoRsp
import com.vellevex.project.bean.ProjectLedgerListReq
import com.vellevex.project.bean.ProjectLedgerListRsp
import com.vellevex.project.bean.ProjectLedgerStatisticsRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.exportSideStations
import com.vellevex.project.data.api.getMachineAccountStatistics
import com.vellevex.project.data.api.searchProjectLedger
import com.vellevex.project.mvp.contract.ProjectLedgerContract
import rx.Observable

class ProjectLedgerMod : ProjectLedgerContract.Model {
    /**
     * Passes the DownloadInfoReq to exportSideStations and emits its DownloadInfoRsp. This method
     * does not fetch the file itself.
     */
    override fun fetchDownloadInfo(downloadInfo: DownloadInfoReq): Observable<DownloadInfoRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .exportSideStations(
                        downloadInfo
                )
    }

    /**
     * Both strings are sent as given, and the result is a bare list of ProjectLedgerStatisticsRsp
     * with no wrapper.
     */
    override fun fetchLedgerStatistics(projectId: String, workType: String): Observable<List<ProjectLedgerStatisticsRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getMachineAccountStatistics(projectId, workType)
    }

    /**
     * Any search criteria in ProjectLedgerListReq go to searchProjectLedger unchanged.
     */
    override fun fetchLedgerList(projectLedgerListReq: ProjectLedgerListReq): Observable<ProjectLedgerListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .searchProjectLedger(projectLedgerListReq)
    }

}
