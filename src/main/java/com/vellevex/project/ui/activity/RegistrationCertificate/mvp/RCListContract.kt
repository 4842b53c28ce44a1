/*
 * Defines the contract for the certificate list screen. The Model returns Observables for one page
 * of the list, for the filter options and for an export, and the View receives each result.
 */
package com.vellevex.project.ui.activity.RegistrationCertificate.mvp

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.project.bean.LogPrintExportRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCFilterReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCFilterRsp
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCListReq
import com.vellevex.project.ui.activity.RegistrationCertificate.bean.RCListRsp
import rx.Observable

interface RCListContract {

    interface View : BaseView {
        /**
         * isLoadMore tells the view whether the page is appended or replaces the list, and result
         * is null on failure.
         */
        fun showList(result: RCListRsp?, isLoadMore: Boolean)
        fun showFilter(result: RCFilterRsp?)
        fun showExport(result: LogPrintExportRsp?)
    }

    interface Model : BaseModel {
        fun fetchList(req: RCListReq): Observable<RCListRsp>

        fun fetchFilter(req: RCFilterReq): Observable<RCFilterRsp>

        /**
         * Export takes the same RCListReq type as the list fetch.
         */
        fun exportLog(request: RCListReq): Observable<LogPrintExportRsp>

    }

    abstract class Presenter : BasePresenter<View, Model>()
}
