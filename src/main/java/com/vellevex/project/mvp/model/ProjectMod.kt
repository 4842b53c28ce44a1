/*
 * Backs the project detail screen. Each method builds a ProjectApi through RetrofitFactory for one
 * HostType and returns the endpoint's Observable untouched. Results reach the presenter
 * unsubscribed, so threading, error handling and any ordering between the info, statistics, KPI
 * and authority calls are left to the caller. fetchAuthList is the one call sent to the manager
 * host; every other call targets the tool host.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.AuthListRsp
import com.vellevex.project.bean.FullProjectInfoRsp
import com.vellevex.project.bean.LedgerStatisticsRsp
import com.vellevex.project.bean.ManageStatisticsRsp
import com.vellevex.project.bean.ProjectKPIRsp
import com.vellevex.project.bean.QuestionStatisicsRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getAverageProjectKpi
import com.vellevex.project.data.api.getLedgerSummaryReport
import com.vellevex.project.data.api.getManageStatistics
import com.vellevex.project.data.api.getProjectAuthorities
import com.vellevex.project.data.api.getProjectFullInfo
import com.vellevex.project.data.api.getQuestionCategoryStats
import com.vellevex.project.data.api.getVersion
import com.vellevex.project.data.api.setDefaultProject
import com.vellevex.project.mvp.contract.ProjectContract
import rx.Observable

/**
 *
 * desc   : 工程详情Model
 */
class ProjectMod : ProjectContract.Model {

    override fun fetchFullProjectInfo(id: String) : Observable<FullProjectInfoRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getProjectFullInfo(id)
    }

    override fun fetchQuestionStatistics(projectId: String): Observable<QuestionStatisicsRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getQuestionCategoryStats(projectId)
    }

    override fun fetchKpi(projectId: String): Observable<ProjectKPIRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getAverageProjectKpi(projectId)
    }

    /**
     * Ledger statistics come back as a bare list rather than a wrapper response object.
     */
    override fun fetchLedgerStatistics(projectId: String): Observable<List<LedgerStatisticsRsp>> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getLedgerSummaryReport(projectId)
    }

    /**
     * Like the ledger call, manage statistics arrive as a plain list keyed only by projectId.
     */
    override fun fetchManageStatistics(projectId: String): Observable<List<ManageStatisticsRsp>>  {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getManageStatistics(projectId)
    }

    /**
     * Takes no project id; authorities are fetched from the manager host.
     */
    override fun fetchAuthList(): Observable<AuthListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.managerType)
            .getProjectAuthorities()
    }

    /**
     * Sends the id to setDefaultProject and returns a SimpleBeanRsp rather than any project
     * object.
     */
    override fun submitProject(projectId: String): Observable<SimpleBeanRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .setDefaultProject(projectId)
    }

    /**
     * The response is typed Any, so callers must cast or inspect it themselves; the version string
     * is passed to getVersion as is.
     */
    override fun requestAction(version: String): Observable<Any> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
            .getVersion(version)
    }


}
