/*
 * Feeds the strategy charts and clouds: each public method issues one model fetch, passes its
 * parameters on unchanged, and sends the result to a matching view method. The class declares no
 * fields, so each call stands alone. Every subscription goes through subscribeWithLifecycle with
 * lifecycleProvider. Every loader except loadOrgs turns a failure into a null call on its view
 * method after the base subscriber's onError has run.
 */
package com.vellevex.project.presenter

import com.vellevex.base.ext.subscribeWithLifecycle
import com.vellevex.base.rx.BaseSubscriber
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
import com.vellevex.project.mvp.contract.StrategyContract

class StrategyPresenter : StrategyContract.Presenter() {
    fun loadEmployeeCloud(companyCode: String, year: String, month: String) {
        // companyCode, year and month are passed through as strings with no checks here, so any
        // validation or formatting is left to the model.
        model.fetchEmployeeCloud(companyCode, year, month).subscribeWithLifecycle(object :
            BaseSubscriber<EmloyeeCloudRsp>(
                view, context, false
            ) {
            override fun onNext(t: EmloyeeCloudRsp) {
                view.showEmployeeCloud(t)
            }

            override fun onError(e: Throwable) {
                // The null passed to the view callback is the only failure signal the view gets
                // from this presenter; the Throwable itself goes only to the base subscriber.
                super.onError(e)
                view.showEmployeeCloud(null)
            }
        }, lifecycleProvider)
    }

    fun loadStrategyHuman(year: String) {
        // Only year scopes this request; unlike loadEmployeeCloud, no company code is sent.
        model.fetchStrategyHuman(year).subscribeWithLifecycle(object :
            BaseSubscriber<StrartegyHumanRsp>(
                view, context, false
            ) {
            override fun onNext(t: StrartegyHumanRsp) {
                view.showStrategyHuman(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showStrategyHuman(null)
            }
        }, lifecycleProvider)
    }

    fun loadPerformanceChart(time: String) {
        // time is forwarded exactly as given, in whatever format model.fetchPerformanceChart
        // accepts.
        model.fetchPerformanceChart(time).subscribeWithLifecycle(object :
            BaseSubscriber<PerformanceChartRsp>(view, context, false) {
            override fun onNext(t: PerformanceChartRsp) {
                view.showPerformanceChart(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showPerformanceChart(null)

            }
        }, lifecycleProvider)
    }

    fun loadRelationCloud(companyCode: String) {
        model.fetchRelationCloud(companyCode).subscribeWithLifecycle(object :
            BaseSubscriber<MutableList<RelationCloudRsp>>(
                view, context, false
            ) {
            // An empty list from the model still arrives through onNext, so the view sees an empty
            // relation cloud rather than null.
            override fun onNext(t: MutableList<RelationCloudRsp>) {
                view.showRelationCloud(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showRelationCloud(null)

            }
        }, lifecycleProvider)
    }

    /**
     * Only this loader passes showLoading = true and has no onError override, so on failure
     * showOrgs gets no call at all rather than a null.
     */
    fun loadOrgs(platform: String) {
        model.fetchOrgs(platform).subscribeWithLifecycle(object :
            BaseSubscriber<MutableList<OrgRsp>>(
                view, context, showLoading = true
            ) {
            override fun onNext(t: MutableList<OrgRsp>) {
                view.showOrgs(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Takes no arguments, so unlike the loaders above, the request carries no company, year or
     * time scope from the caller.
     */
    fun loadEvaluteChart() {
        model.fetchEvaluteChart().subscribeWithLifecycle(object :
            BaseSubscriber<EvaluteChartRsp>(
                view, context, false
            ) {
            override fun onNext(t: EvaluteChartRsp) {
                view.showEvaluteChart(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showEvaluteChart(null)

            }
        }, lifecycleProvider)
    }



    fun loadExamChart() {
        model.fetchExamChart().subscribeWithLifecycle(object : BaseSubscriber<ExamChartRsp>(view, context, false) {
            override fun onNext(t: ExamChartRsp) {
                view.showExamChart(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showExamChart(null)
            }
        }, lifecycleProvider)
    }

    fun loadKpiAllCharts() {
        model.fetchKpiAllCharts().subscribeWithLifecycle(object :
            BaseSubscriber<KPIAllChartsBean>(view, context, false) {
            // All KPI charts arrive as one KPIAllChartsBean, so a single failure sends null for
            // the whole set at once.
            override fun onNext(t: KPIAllChartsBean) {
                view.showKpiAllCharts(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showKpiAllCharts(null)
            }
        }, lifecycleProvider)
    }

    /**
     * Like loadExamChart, both success and failure end in a showTrainChart call, with null
     * standing for failure.
     */
    fun loadTrainChart() {
        model.fetchTrainChart().subscribeWithLifecycle(object :
            BaseSubscriber<TrainChartRsp>(view, context, false) {
            override fun onNext(t: TrainChartRsp) {
                view.showTrainChart(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showTrainChart(null)
            }
        }, lifecycleProvider)
    }

    fun loadProjectCloud(companyCode: String, orgId: String) {
        // Both companyCode and orgId go to the model; a failed request sends null to
        // showProjectCloud, not an empty list.
        model.fetchProjectCloud(companyCode, orgId)
            .subscribeWithLifecycle(object : BaseSubscriber<MutableList<ProjectCloudRsp>>(view, context, false) {
                override fun onNext(t: MutableList<ProjectCloudRsp>) {
                    view.showProjectCloud(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showProjectCloud(null)
                }
            }, lifecycleProvider)
    }

    /**
     * Takes the same kind of platform argument as loadOrgs, but unlike loadOrgs it reports
     * failures to the view with null.
     */
    fun loadSimpleCompany(platform: String) {
        model.fetchSimpleCompany(platform).subscribeWithLifecycle(object :
            BaseSubscriber<SimpleCompanyRsp>(view, context, false) {
            override fun onNext(t: SimpleCompanyRsp) {
                view.showSimpleCompany(t)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showSimpleCompany(null)
            }
        }, lifecycleProvider)
    }
}
