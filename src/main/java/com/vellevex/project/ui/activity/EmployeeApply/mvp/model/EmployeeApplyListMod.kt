/*
 * Implements the list screen's Model. Each of its three calls builds a fresh ProjectApi client
 * from RetrofitFactory against HostType.toolType and returns the request's Observable unchanged.
 * Listing, cancelling and exporting go through imported ProjectApi extensions, and the presenter
 * decides when to subscribe.
 */
package com.vellevex.project.ui.activity.EmployeeApply.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.deleteEmployee
import com.vellevex.project.data.api.exportEmployees
import com.vellevex.project.data.api.listEmployeeApplies
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyListReq
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyListRsp
import com.vellevex.project.ui.activity.EmployeeApply.mvp.contract.EmployeeApplyListContract
import rx.Observable

class EmployeeApplyListMod : EmployeeApplyListContract.Model {

    override fun getList(req: EmployeeApplyListReq): Observable<EmployeeApplyListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).listEmployeeApplies(req)
    }

    /**
     * A cancellation is sent as the deleteEmployee request, with the id passed through as given.
     */
    override fun cancelApply(id: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).deleteEmployee(id)
    }

    /**
     * year and userId are passed to exportEmployees in that same order.
     */
    override fun exportLogs(year: String, userId: String): Observable<LogPrintExportRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).exportEmployees(year, userId)
    }
}
