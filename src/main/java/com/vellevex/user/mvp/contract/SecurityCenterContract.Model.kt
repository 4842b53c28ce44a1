/*
 * A contract for the security center. The Presenter's one declared action is loadSecurityInfo, the
 * Model's argument-free checkSecurity yields a SimpleBeanRsp, and the View receives it in
 * onCheckSecurity.
 */
package com.vellevex.user.mvp.contract

import com.vellevex.base.bean.SimpleBeanRsp
import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import rx.Observable

interface SecurityCenterContract {

    interface Model : BaseModel {
        fun checkSecurity(): Observable<SimpleBeanRsp>
    }

    interface View : BaseView {
        fun onCheckSecurity(response: SimpleBeanRsp)
    }

    abstract class Presenter : BasePresenter<View, Model>() {
        abstract fun loadSecurityInfo()
    }
}
