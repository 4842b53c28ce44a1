/*
 * Serves the printable log view through ProjectApi on the toolType host. One call asks for an
 * export of a log and the other fetches its print-ready detail. Both are built from the same
 * LogDetailReq, and the two calls share no state.
 */
package com.vellevex.project.mvp.model

import com.vellevex.base.data.net.HostType
import com.vellevex.base.data.net.RetrofitFactory
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogPrintDetailRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.data.api.ProjectApi
import com.vellevex.project.data.api.exportProjectLog
import com.vellevex.project.mvp.contract.LogDetailPrintContract
import rx.Observable

class LogDetailPrintMod : LogDetailPrintContract.Model {
    /**
     * The request goes to exportProjectLog unchanged, and the call emits a LogPrintExportRsp.
     */
    override fun exportLogPrint(logDetailReq: LogDetailReq): Observable<LogPrintExportRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .exportProjectLog(logDetailReq)
    }

    override fun getLogPrintDetail(logDetailReq: LogDetailReq): Observable<LogPrintDetailRsp> {
        return RetrofitFactory.instance.create(ProjectApi::class.java, HostType.toolType)
                .getProjectLogDetail(logDetailReq)
    }

}
