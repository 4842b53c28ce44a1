/*
 * Loads contribution data for a project: a last-month summary, a per-person breakdown and a yearly
 * KPI history. Each call uses HostType.toolType. The first two take only projectId and return the
 * same ContributionRsp type, so callers know the content by which method they called.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.ContributionRsp
import com.vellevex.project.bean.PersonalKPIReq
import com.vellevex.project.bean.ProjectKPIHistoryRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getLastMonthContribution
import com.vellevex.project.data.api.getProjectContributionYear
import com.vellevex.project.data.api.getProjectPeopleContribution
import com.vellevex.project.mvp.contract.ContributionContract
import rx.Observable

class ContributionMod : ContributionContract.Model {
    /**
     * The summary comes from getLastMonthContribution, which fixes the period on the endpoint
     * side. No month parameter is sent.
     */
    override fun loadContributionSummary(projectId: String): Observable<ContributionRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getLastMonthContribution(projectId)
    }

    /**
     * This returns the same ContributionRsp type as the summary, but filled by
     * getProjectPeopleContribution.
     */
    override fun loadContribution(projectId: String): Observable<ContributionRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getProjectPeopleContribution(projectId)
    }

    /**
     * History uses PersonalKPIReq, the same request type as AllKPIMod.getPersonalKpi, and passes
     * it to getProjectContributionYear.
     */
    override fun loadProjectKpiHistory(req: PersonalKPIReq): Observable<ProjectKPIHistoryRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getProjectContributionYear(req)
    }
}
