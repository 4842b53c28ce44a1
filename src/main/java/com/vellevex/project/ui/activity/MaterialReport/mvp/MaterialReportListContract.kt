/*
 * Sets out the roles for a paged material report list with an export action. The model fetches a
 * page or starts an export, the view gets each result or null on failure, and the presenter base
 * class is typed on both.
 */
package com.vellevex.project.ui.activity.MaterialReport.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportListDownloadReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportListRsp
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitReq
import rx.Observable

interface MaterialReportListContract {

    interface Model : BaseModel {
        fun queryList(req: MaterialReportUnitReq): Observable<MaterialReportListRsp>

        fun exportLog(req: MaterialReportListDownloadReq): Observable<LogPrintExportRsp>
    }

    interface View : BaseView {
        /**
         * loadMore repeats the flag given to the presenter. It tells the view whether the
         * presenter's items were replaced (false) or appended to (true).
         */
        fun showList(list: MaterialReportListRsp?, loadMore: Boolean)

        fun showExportResult(result: LogPrintExportRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
