/*
 * Offers two operations over the same LogDetailReq: loading print detail and exporting it. Each
 * has its own model call returning an rx Observable, its own presenter entry point and its own
 * view callback. Both callbacks accept null.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogPrintDetailRsp
import com.vellevex.project.bean.LogPrintExportRsp
import rx.Observable

interface LogDetailPrintContract {

    interface Model : BaseModel {
        fun getLogPrintDetail(request: LogDetailReq): Observable<LogPrintDetailRsp>
        fun exportLogPrint(request: LogDetailReq): Observable<LogPrintExportRsp>
    }

    interface View : BaseView {
        fun showLogPrintDetail(logPrintDetailRsp: LogPrintDetailRsp?)
        fun showLogPrintExport(logPrintExportRsp: LogPrintExportRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadPrintDetail(logDetailReq: LogDetailReq)
        abstract fun exportPrintLog(logDetailReq: LogDetailReq)
    }
}
