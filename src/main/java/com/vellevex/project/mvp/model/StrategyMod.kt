/*
 * Serves as the model for the strategy dashboard. Each fetch method builds a ProjectApi service
 * for one host and returns its Observable unchanged, with no caching between calls. Company,
 * organisation, exam-chart and training-chart data come from the manager host; KPI, relation,
 * employee, project, staffing, performance and reply charts come from the tool host. The methods
 * share no state, so the screen can load its charts in any order or at the same time.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.EmloyeeCloudRsp
import com.vellevex.project.bean.EvaluteChartRsp
import com.vellevex.project.bean.ExamChartRsp
import com.vellevex.project.bean.KPIAllChartsBean
import com.vellevex.project.bean.OrgRsp
import com.vellevex.project.bean.PerformanceChartRsp
import com.vellevex.project.bean.ProjectCloudRsp
import com.vellevex.project.bean.RelationCloudRsp
import com.vellevex.project.bean.SimpleCompanyRsp
import com.vellevex.project.bean.StrartegyHumanRsp
import com.vellevex.project.bean.TrainChartRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getAverageScoreByMonth
import com.vellevex.project.data.api.getCompanyMonthlyDevote
import com.vellevex.project.data.api.getDefaultCompany
import com.vellevex.project.data.api.getExaminationStatistics
import com.vellevex.project.data.api.getPerformanceStatistics
import com.vellevex.project.data.api.getProjectsByOrg
import com.vellevex.project.data.api.getReplyChart
import com.vellevex.project.data.api.getSocialRelations
import com.vellevex.project.data.api.getTrainTypeChart
import com.vellevex.project.data.api.getUserStaticByYear
import com.vellevex.project.mvp.contract.StrategyContract
import rx.Observable

class StrategyMod : StrategyContract.Model {

    /**
     * Takes no arguments and returns everything as one KPIAllChartsBean.
     */
    override fun fetchKpiAllCharts(): Observable<KPIAllChartsBean> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getAverageScoreByMonth()
    }

    /**
     * The platform string is sent to the manager host, and the result is read as a
     * SimpleCompanyRsp.
     */
    override fun fetchSimpleCompany(platform: String): Observable<SimpleCompanyRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.managerType)
                .getDefaultCompany(platform)
    }

    /**
     * Also uses the manager host and the same platform argument as fetchSimpleCompany.
     */
    override fun fetchOrgs(platform: String): Observable<List<OrgRsp>> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.managerType)
                .getUserOrgs(platform)
    }

    /**
     * Unlike the two calls above, this is keyed by company code on the tool host.
     */
    override fun fetchRelationCloud(companyCode: String): Observable<List<RelationCloudRsp>> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getSocialRelations(companyCode)
    }

    /**
     * Year and month are plain strings passed through unchecked, so their format is whatever the
     * server accepts.
     */
    override fun fetchEmployeeCloud(companyCode: String, year: String, month: String): Observable<EmloyeeCloudRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getCompanyMonthlyDevote(companyCode, year, month)
    }

    /**
     * Needs both a company code and an org id; the result is a list of ProjectCloudRsp.
     */
    override fun fetchProjectCloud(companyCode: String, orgId: String): Observable<List<ProjectCloudRsp>> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getProjectsByOrg(companyCode, orgId)
    }

    /**
     * Takes no arguments and uses the manager host.
     */
    override fun fetchExamChart(): Observable<ExamChartRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.managerType)
                .getExaminationStatistics()
    }

    /**
     * The year is sent as a string to getUserStaticByYear.
     */
    override fun fetchStrategyHuman(year: String): Observable<StrartegyHumanRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getUserStaticByYear(year)
    }

    /**
     * Takes no arguments and, like the exam chart, uses the manager host.
     */
    override fun fetchTrainChart(): Observable<TrainChartRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.managerType)
                .getTrainTypeChart()
    }

    /**
     * The time string is forwarded unchanged to getPerformanceStatistics.
     */
    override fun fetchPerformanceChart(time: String): Observable<PerformanceChartRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getPerformanceStatistics(time)
    }

    /**
     * Reads from getReplyChart on the tool host, with no parameters.
     */
    override fun fetchEvaluteChart(): Observable<EvaluteChartRsp> {
        return RetrofitFactory.instance
                .create(ProjectApi::class.java, HostType.toolType)
                .getReplyChart()
    }
}
