/*
 * Sets out the roles for fetching a unit list. The model returns the request as an Observable, the
 * view gets the response or null on failure, and the presenter base class is typed on both.
 */
package com.vellevex.project.ui.activity.MaterialReport.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitReq
import com.vellevex.project.ui.activity.MaterialReport.bean.MaterialReportUnitRsp
import rx.Observable

interface MaterialReportUnitListContract {

    interface Model : BaseModel {

        /**
         * 单位列表
         */
        fun queryUnits(req: MaterialReportUnitReq): Observable<MaterialReportUnitRsp>
    }

    interface View : BaseView {
        fun showUnits(units: MaterialReportUnitRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
