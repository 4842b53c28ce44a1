/*
 * Contract for the point-check list screen. The Model supplies the list, the dictionary entries
 * behind each filter type and an export, all as Observables. The View gets one callback per
 * request, with null on failure.
 */
package com.vellevex.project.ui.activity.PointCheck.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterRsp
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckFilterType
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckListReq
import com.vellevex.project.ui.activity.PointCheck.bean.PointCheckListRsp
import rx.Observable

interface PointCheckListContract {
    interface View : BaseView {
        /**
         * silent is echoed back from the presenter's loadList call, so the view knows which kind
         * of load finished, both on success and on error.
         */
        fun onListLoaded(list: PointCheckListRsp?,silent:Boolean)
        /**
         * The requested type comes back with the result, so one callback can serve several filter
         * requests.
         */
        fun onFilterLoaded(filter: PointCheckFilterRsp?, type: PointCheckFilterType)
        fun onExportResult(result: LogPrintExportRsp?)
    }

    interface Model : BaseModel {
        fun getList(req: PointCheckListReq): Observable<PointCheckListRsp>
        fun getFilter(type: PointCheckFilterType): Observable<PointCheckFilterRsp>
        /**
         * Takes the same request type as getList, so an export can be built from the same filters
         * as the list.
         */
        fun exportList(req: PointCheckListReq): Observable<LogPrintExportRsp>
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
