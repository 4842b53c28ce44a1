/*
 * Supplies the data for the all-KPI screen through two separate requests on HostType.toolType.
 * getJobs reads the leader or job list, and getPersonalKpi reads KPI figures for the filter in a
 * PersonalKPIReq. Neither method depends on the other's result.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.AllKPIRsp
import com.vellevex.project.bean.JobsRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getProjectLeaders
import com.vellevex.project.data.api.listKpiByMonthAndType
import com.vellevex.project.mvp.contract.AllKPIContract
import rx.Observable

class AllKPIMod : AllKPIContract.Model {
    override fun getJobs(): Observable<JobsRsp> {
        // The JobsRsp here comes from getProjectLeaders, so the list holds what that endpoint
        // returns and not a general post list.
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getProjectLeaders()
    }

    /**
     * The request object goes unchanged to listKpiByMonthAndType, so any month or type filter must
     * already be set by the caller.
     */
    override fun getPersonalKpi(req: PersonalKPIReq): Observable<AllKPIRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).listKpiByMonthAndType(req)
    }
}
