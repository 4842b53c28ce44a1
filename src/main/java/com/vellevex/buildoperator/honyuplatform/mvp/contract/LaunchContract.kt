/*
 * Defines the launch page's login contract: the Model sends a username and password and emits a
 * LoginRsp, which the View receives as a possibly null value on success.
 */
package com.vellevex.buildoperator.honyuplatform.mvp.contract

import com.vellevex.base.presenter.BasePresenter
import com.vellevex.base.presenter.model.BaseModel
import com.vellevex.base.presenter.view.BaseView
import com.vellevex.user.bean.LoginRsp
import rx.Observable

/**
 * 登录契约
 * 用于实现页面加载数据的统一契约
 */
interface LaunchContract {
    interface Model : BaseModel {
        fun login(username: String, password: String): Observable<LoginRsp>
    }

    interface View : BaseView {
        fun onLoginSuccess(rsp: LoginRsp?)
    }

    abstract class Presenter : BasePresenter<View, Model>()
}
