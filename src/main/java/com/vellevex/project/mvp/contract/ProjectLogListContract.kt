/*
 * Drives a log list screen: the Model fetches the log list, a supervisor-management result and a
 * log detail, each from its own request object and as an Observable. The Presenter starts each
 * fetch. The View's two default methods forward the detail and supervisor results to
 * showLogPrintExport and showSupervisoManage.
 */
package com.vellevex.project.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LogDetailReq
import com.vellevex.project.bean.LogListReq
import com.vellevex.project.bean.LogListRsp
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.bean.SupervisoManageReq
import com.vellevex.project.bean.SupervisoManageRsp
import rx.Observable

interface ProjectLogListContract {
    interface Model : BaseModel {
        fun fetchLogList(req: LogListReq): Observable<LogListRsp>

        fun fetchSupervisoManage(req: SupervisoManageReq): Observable<SupervisoManageRsp>

        /**
         * The detail request yields a LogPrintExportRsp, the same type that showLogDetail forwards
         * to showLogPrintExport.
         */
        fun fetchLogDetail(req:LogDetailReq):Observable<LogPrintExportRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadLogList(projectLogSearchDto: LogListReq)
        abstract fun loadLogDetail(logDetailReq: LogDetailReq)
        abstract fun loadSupervisorManage(companyUserDto: SupervisoManageReq)
    }

    interface View : BaseView {
        /** Under the names the presenter calls them by. */
        fun showSupervisorManage(rsp: SupervisoManageRsp?) = showSupervisoManage(rsp)
        fun showLogDetail(rsp: LogPrintExportRsp?) = showLogPrintExport(rsp)
        /**
         * This is the only result with no forwarding default method.
         */
        fun showLogList(rsp: LogListRsp?)

        fun showSupervisoManage(rsp: SupervisoManageRsp?)

        fun showLogPrintExport(rsp: LogPrintExportRsp?)
    }
}
