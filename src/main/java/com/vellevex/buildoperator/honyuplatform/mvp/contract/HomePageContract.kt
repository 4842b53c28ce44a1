/*
 * Defines the home page's contract: the Model checks for an app update through an rx Observable,
 * and the View shows the UpdateAppRsp. The abstract Presenter adds no members beyond
 * BasePresenter.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppReq
import com.vellevex.buildoperator.honyuplatform.bean.UpdateAppRsp
import rx.Observable

/**
 * 主页契约
 */
interface HomePageContract {
    interface Model : BaseModel {

        fun checkUpdate(req: UpdateAppReq): Observable<UpdateAppRsp>
    }

    interface View : BaseView {
        fun showUpdateApp(rsp: UpdateAppRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
