/*
 * Declares the contract between a screen and its data layer for a set of strategy charts and
 * clouds. The Model exposes one RxJava Observable per data set, and the View has a matching show
 * method for each result. The Presenter is bound to both through BasePresenter but declares no
 * abstract methods of its own, so when and in what order these fetches run is left to its
 * subclass. Several fetches take a strategy id, while the chart fetches with no parameters take
 * none.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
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
import rx.Observable

interface StrategyContract{
    interface Model :BaseModel{
        fun fetchKpiAllCharts():Observable<KPIAllChartsBean>
        fun fetchSimpleCompany(startegyId:String):Observable<SimpleCompanyRsp>
        fun fetchOrgs(startegyId:String):Observable<List<OrgRsp>>
        fun fetchRelationCloud(startegyId:String):Observable<List<RelationCloudRsp>>
        fun fetchEmployeeCloud(strategyId:String,orgId:String,orgName:String):Observable<EmloyeeCloudRsp>
        fun fetchEvaluteChart():Observable<EvaluteChartRsp>
        fun fetchProjectCloud(strategyId: String,names:String):Observable<List<ProjectCloudRsp>>
        fun fetchExamChart():Observable<ExamChartRsp>
        fun fetchStrategyHuman(strategyId: String):Observable<StrartegyHumanRsp>
        fun fetchTrainChart():Observable<TrainChartRsp>
        fun fetchPerformanceChart(strategyId: String):Observable<PerformanceChartRsp>

    }
    abstract class Presenter :BasePresenter<View, Model>(){
    }
    interface View :BaseView{
        fun showKpiAllCharts(bean: KPIAllChartsBean?)
        fun showSimpleCompany(rsp: SimpleCompanyRsp?)
        /**
         * Unlike the other View callbacks, showOrgs takes a non-null list, so whatever feeds it
         * must pass an empty list rather than null when there are no orgs.
         */
        fun showOrgs(data:List<OrgRsp>)
        fun showRelationCloud(list: List<RelationCloudRsp>?)
        fun showEmployeeCloud(rsp: EmloyeeCloudRsp?)
        fun showEvaluteChart(rsp: EvaluteChartRsp?)
        fun showProjectCloud(list: List<ProjectCloudRsp>?)
        fun showExamChart(rsp: ExamChartRsp?)
        fun showStrategyHuman(rsp: StrartegyHumanRsp?)
        fun showTrainChart(rsp: TrainChartRsp?)
        fun showPerformanceChart(rsp: PerformanceChartRsp?)
    }
}
