/*
 * Serves the project log list screen's model by turning each request into one ProjectApi call on
 * the tool host and handing back that call's rx Observable. The class holds no state: each method
 * calls RetrofitFactory.instance.create again rather than keeping a service in a field. Nothing
 * here subscribes, chooses a scheduler or maps errors, so the presenter owns threading and failure
 * handling.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogListReq
import com.vellevex.project.bean.LogListRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.bean.SupervisoManageReq
import com.vellevex.project.bean.SupervisoManageRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.exportProjectLog
import com.vellevex.project.data.api.searchLogs
import com.vellevex.project.data.api.searchParticipants
import com.vellevex.project.mvp.contract.ProjectLogListContract
import rx.Observable

class ProjectLogListMod : ProjectLogListContract.Model {

    override fun fetchLogList(projectLogSearchDto: LogListReq): Observable<LogListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .searchLogs(projectLogSearchDto)
    }

    /**
     * Despite the detail name, the request goes to exportProjectLog and the result is typed
     * LogPrintExportRsp.
     */
    override fun fetchLogDetail(logDetailReq: LogDetailReq): Observable<LogPrintExportRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .exportProjectLog(logDetailReq)
    }

    /**
     * The SupervisoManageReq is forwarded to searchParticipants unchanged; no field is checked
     * here.
     */
    override fun fetchSupervisoManage(companyUserDto: SupervisoManageReq):Observable<SupervisoManageRsp>{
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .searchParticipants(companyUserDto)
    }
}
