/*
 * Fetches one user's yearly evaluation chart. It asks RetrofitFactory for a ProjectApi bound to
 * HostType.toolType and returns the Observable from getEvaluatePersonalYearChart as is, with no
 * scheduling, mapping or error handling, so callers handle all three.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.EvalutePersonalChartRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getEvaluatePersonalYearChart
import com.vellevex.project.mvp.contract.EvalutePersonalChartContract
import rx.Observable

class EvalutePersonalChartMod:EvalutePersonalChartContract.Model {
    override fun loadPersonalChart(userId: String): Observable<EvalutePersonalChartRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType).getEvaluatePersonalYearChart(userId)
    }
}
