/*
 * A contract for account deletion with two calls. verifyUnregister checks an UnregisterVerifyReq,
 * and unregister takes no argument. Each answers with a SimpleBeanRsp, which the View gets in
 * onVerify or onUnregister.
 */
package com.vellevex.user.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.UnregisterVerifyReq
import rx.Observable

interface UnregisterContract {

    interface Model : BaseModel {
        fun verifyUnregister(request: UnregisterVerifyReq): Observable<SimpleBeanRsp>
        fun unregister(): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        fun onVerify(response: SimpleBeanRsp)
        fun onUnregister(response: SimpleBeanRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun verifyUnregister(req: UnregisterVerifyReq)
        /**
         * This takes no argument, matching the argument-free unregister on the Model.
         */
        abstract fun submitUnregister()
    }
}
