/*
 * Defines the about page's contract: the Model checks for updates and fetches version history as
 * rx Observables, and the View shows each result. The abstract Presenter only fixes
 * BasePresenter's View and Model types.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.buildoperator.honyuplatform.bean.HistoryVersionRsp
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppReq
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppRsp
import rx.Observable

/**
 * 关于页契约类
 * 用于实现页面加载数据的统一契约
 */
interface AboutContract {
    interface Model : BaseModel {
        fun checkUpdate(req: UpdateAppReq): Observable<UpdateAppRsp>

        fun getHistoryVersions(): Observable<HistoryVersionRsp>
    }

    interface View : BaseView {
        fun showUpdateApp(rsp: UpdateAppRsp, hideCancel: Boolean)

        /**
         * Takes a nullable response, so implementations must handle null without failing.
         */
        fun showHistoryVersions(rsp: HistoryVersionRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
