/*
 * Implements the unit list model. It builds a new ProjectApi service for the wwwType host on each
 * call and fetches units through queryMaterialProjects.
 */
package com.vellevex.project.ui.activity.MaterialReport.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.queryMaterialProjects
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitRsp
import rx.Observable

class MaterialReportUnitListMod : MaterialReportUnitListContract.Model {
    override fun queryUnits(req: MaterialReportUnitReq): Observable<MaterialReportUnitRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.wwwType).queryMaterialProjects(req)
    }
}
