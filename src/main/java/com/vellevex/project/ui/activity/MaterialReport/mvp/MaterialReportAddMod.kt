/*
 * Implements the add and edit report model. Each call builds a new ProjectApi service from
 * RetrofitFactory for the wwwType host and returns that call's Observable as is. The presenter,
 * not this class, subscribes to it.
 */
package com.vellevex.project.ui.activity.MaterialReport.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getMaterialReportDataDetail
import com.vellevex.project.data.api.scanReturnPdf
import com.vellevex.project.data.api.updateMaterialReportData
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportCheckReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportDetailRsp
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportSubmitReq
import rx.Observable

class MaterialReportAddMod : MaterialReportAddContract.Model {

    /**
     * Detail for a new report goes through scanReturnPdf. queryDetailForEdit goes through
     * getMaterialReportDataDetail, even though both take the same request type and return the same
     * response type.
     */
    override fun queryDetail(req: MaterialReportCheckReq): Observable<MaterialReportDetailRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwType).scanReturnPdf(req)
    }

    override fun queryDetailForEdit(req: MaterialReportCheckReq): Observable<MaterialReportDetailRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwType)
            .getMaterialReportDataDetail(req)
    }

    /**
     * Sends the filled-in report via updateMaterialReportData.
     */
    override fun submitReport(req: MaterialReportSubmitReq): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwType).updateMaterialReportData(req)
    }
}
