/*
 * Fetches a user's appraisal from ProjectApi's getUserAppraisal on the toolType host. The
 * Observable is returned as is, and the class keeps no state between calls.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.PerformanceRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getUserAppraisal
import com.vellevex.project.mvp.contract.PerformanceContract
import rx.Observable

class PerformanceMod: PerformanceContract.Model {
    override fun getPerformance(userId: String, year: String): Observable<PerformanceRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java,HostType.toolType)
                .getUserAppraisal(userId)
    }
}
