/*
 * Sets out the model, view and presenter roles for adding or editing a material report. Each Model
 * call returns an Observable, and each has a View callback that takes a nullable result. The
 * presenter passes null to that callback when the call fails.
 */
package com.vellevex.project.ui.activity.MaterialReport.mvp

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportCheckReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportDetailRsp
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportSubmitReq
import rx.Observable

interface MaterialReportAddContract {

    interface Model : BaseModel {
        fun queryDetail(req: MaterialReportCheckReq): Observable<MaterialReportDetailRsp>

        fun queryDetailForEdit(req: MaterialReportCheckReq): Observable<MaterialReportDetailRsp>

        fun submitReport(req: MaterialReportSubmitReq): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        fun showDetail(detail: MaterialReportDetailRsp?)
        /**
         * Answers Model.queryDetailForEdit, while showDetail answers queryDetail, so the view can
         * tell which of the two detail queries produced the data.
         */
        fun showDetailForEdit(detail: MaterialReportDetailRsp?)

        /**
         * Gets the response of submitReport, or null when the submission failed.
         */
        fun showSubmitResult(result: SimpleBeanRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
