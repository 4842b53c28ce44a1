/*
 * Fetches the detail of one log through ProjectApi on the toolType host. The numeric type picks
 * one of two endpoints, and the same LogDetailReq goes to either one. The class keeps no state.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogDetailRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.getProjectLogInfoA
import com.vellevex.project.data.api.getProjectLogInfoB
import com.vellevex.project.mvp.contract.LogDetailContract
import rx.Observable

class LogDetailMod: LogDetailContract.Model {
    /**
     * Worked example: type 3 goes to getProjectLogInfoB, while 0, 1, 2, a negative value or any
     * other number goes to getProjectLogInfoA. Both branches return LogDetailRsp, so callers
     * handle one type.
     */
    override fun getLogDetail(logDetailReq: LogDetailReq, type: Int): Observable<LogDetailRsp> {
        // Type 3 logs are served by a separate endpoint
        return if (type == 3) {
            RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                    .getProjectLogInfoB(logDetailReq)
        } else {
            RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                    .getProjectLogInfoA(logDetailReq)
        }

    }


}
