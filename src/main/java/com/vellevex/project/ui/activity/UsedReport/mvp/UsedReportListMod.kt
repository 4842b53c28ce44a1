/*
 * Fetches used-report records over the network: each query builds a ProjectApi service from
 * RetrofitFactory for the tool host and returns the request as an Observable for the presenter to
 * subscribe to.
 */
package com.vellevex.project.ui.activity.UsedReport.mvp

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.findUsedReportRecords
import com.vellevex.project.ui.activity.UsedReport.bean.UsedReportListRsp
import rx.Observable

class UsedReportListMod :UsedReportListContract.Model{
    override fun queryReportList(year: String, type: String, id: String): Observable<UsedReportListRsp> {
        // A service is requested from the factory on every call; this class keeps no state of its
        // own.
        var service = RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
        return service.findUsedReportRecords(year, type, id)
    }
}
