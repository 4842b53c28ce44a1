/*
 * Implements the report list model. Each call builds a new ProjectApi service from RetrofitFactory
 * for the wwwType host and returns the call's Observable unchanged.
 */
package com.vellevex.project.ui.activity.MaterialReport.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.exportMaterialReports
import com.vellevex.project.data.api.queryMaterialReports
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportListDownloadReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportListRsp
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitReq
import rx.Observable

class MaterialReportListMod : MaterialReportListContract.Model {
    override fun queryList(req: MaterialReportUnitReq): Observable<MaterialReportListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwType).queryMaterialReports(req)
    }

    /**
     * The export goes through exportMaterialReports and returns a LogPrintExportRsp, which is the
     * same response type used elsewhere for log exports.
     */
    override fun exportLog(req: MaterialReportListDownloadReq): Observable<LogPrintExportRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwType).exportMaterialReports(req)
    }
}
