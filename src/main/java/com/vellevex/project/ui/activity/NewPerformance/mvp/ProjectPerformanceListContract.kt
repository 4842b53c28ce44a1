/*
 * Declares the model, view and presenter contract for the performance list screen, which loads
 * list pages and exports department performance. The model methods return Observables that the
 * presenter subscribes to, and the view methods take nullable responses, which the presenter sets
 * to null when a request fails.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceDeptDownloadReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListReq
import com.vellevex.project.ui.activity.NewPerformance.bean.ProjectPerformanceListRsp
import rx.Observable

interface ProjectPerformanceListContract {
    interface Model : BaseModel {
        fun load(req: ProjectPerformanceListReq): Observable<ProjectPerformanceListRsp>
        fun download(req: PerformanceDeptDownloadReq): Observable<LogPrintExportRsp>
    }

    interface View : BaseView {
        /**
         * isRefresh is the same flag that was passed to the presenter's load, so the view can tell
         * which kind of request the result answers.
         */
        fun showList(rsp: ProjectPerformanceListRsp?, isRefresh: Boolean)
        fun showExport(rsp: LogPrintExportRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
