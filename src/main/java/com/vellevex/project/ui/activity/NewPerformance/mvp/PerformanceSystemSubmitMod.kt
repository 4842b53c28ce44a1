/*
 * Model for the system submit screen. submitPerformance builds the ProjectApi service for the tool
 * host and returns the Observable of its getDefaultSubmitList call, so the submit action is served
 * by that endpoint.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceSystemSubmitRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import rx.Observable

class PerformanceSystemSubmitMod : PerformanceSystemSubmitContract.Model {


    override fun submitPerformance(req: ProjectPerformanceListReq):Observable<PerformanceSystemSubmitRsp>{
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
        .getDefaultSubmitList(req)
    }
}
