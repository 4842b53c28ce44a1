/*
 * Defines the list screen's MVP contract. The Model fetches a page of applications from a request
 * object, cancels one application by id, and exports records for a year and user, each as an rx
 * Observable. The View gets one callback per operation, and each callback takes null when that
 * request fails.
 */
package com.vellevex.project.ui.activity.EmployeeApply.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyListReq
import com.vellevex.project.ui.activity.EmployeeApply.bean.EmployeeApplyListRsp
import rx.Observable

interface EmployeeApplyListContract {

    interface View : BaseView {

        /**
         * isRefresh receives the same flag the presenter passed as showLoading, on both success
         * and failure.
         */
        fun showList(rsp: EmployeeApplyListRsp?, isRefresh: Boolean)

        fun showCancelResult(result: SimpleBeanRsp?)

        fun showExport(rsp: LogPrintExportRsp?)
    }

    interface Model : BaseModel {

        fun getList(req: EmployeeApplyListReq) : Observable<EmployeeApplyListRsp>

        fun cancelApply(id: String): Observable<SimpleBeanRsp>

        fun exportLogs(year: String, userId: String): Observable<LogPrintExportRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
