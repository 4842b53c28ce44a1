/*
 * Model that turns a department download request into a network call. It builds the ProjectApi
 * service for the tool host through RetrofitFactory, calls exportDeptPerformance, and hands back
 * that Observable for the presenter to subscribe to.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.exportDeptPerformance
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceDeptDownloadReq
import rx.Observable

class PerformanceAdjustMod : PerformanceAdjustContract.Model {

    override fun downloadDeptAdjust(req: PerformanceDeptDownloadReq):Observable<LogPrintExportRsp>{
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .exportDeptPerformance(req)
    }


}
