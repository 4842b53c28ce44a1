/*
 * MVP contract for the department adjustment export. The model sends a PerformanceDeptDownloadReq
 * and returns an Rx Observable, and the view receives the LogPrintExportRsp, or null when the
 * request failed.
 */
package com.vellevex.project.ui.activity.NewPerformance.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.NewPerformance.bean.PerformanceDeptDownloadReq
import rx.Observable

class PerformanceAdjustContract {
    interface Model : BaseModel {

        fun downloadDeptAdjust(req: PerformanceDeptDownloadReq):Observable<LogPrintExportRsp>
    }
    interface View : BaseView {

        fun showExportResult(result:LogPrintExportRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
