/*
 * Serves two evaluation statistics requests, both through a ProjectApi for HostType.toolType: a
 * list keyed by an id, and a chart that takes no arguments. Each method gets its own ProjectApi
 * from RetrofitFactory and returns the raw Observable. The two calls share no state and can be
 * issued in any order.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.EvaluteStatisticsChartRsp
import com.vellevex.project.bean.EvaluteStatisticsListRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getEvaluateStatisticsChart
import com.vellevex.project.data.api.getEvaluateStatisticsList
import com.vellevex.project.mvp.contract.EvaluteStatisticsContract
import rx.Observable

class EvaluteStatisticsMod:EvaluteStatisticsContract.Model {
    override fun loadStatisticsList(id: String): Observable<EvaluteStatisticsListRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getEvaluateStatisticsList(id);
    }

    override fun loadStatisticsChart(): Observable<EvaluteStatisticsChartRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType).getEvaluateStatisticsChart();
    }

}
