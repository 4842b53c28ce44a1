/*
 * Runs the list screen's network calls, listing user performances and exporting department
 * performance. Each method creates a ProjectApi client on HostType.toolType through
 * RetrofitFactory and returns that call's Observable unsubscribed. The class keeps no state, and
 * ProjectPerformanceListPresenter subscribes to both calls.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.exportDeptPerformance
import com.vellevex.project.data.api.listUserPerformances
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceDeptDownloadReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListRsp
import rx.Observable

class ProjectPerformanceListMod : ProjectPerformanceListContract.Model {
    /**
     * The export answer comes back as a LogPrintExportRsp, which the presenter passes to
     * showExport.
     */
    override fun download(req: PerformanceDeptDownloadReq): Observable<LogPrintExportRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).exportDeptPerformance(req)
    }

    override fun load(req: ProjectPerformanceListReq): Observable<ProjectPerformanceListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).listUserPerformances(req)
    }
}
